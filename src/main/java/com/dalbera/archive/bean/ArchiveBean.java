/*
 * JSON-mapped record of a game archive, read and written through fastjson field names, with
 * helpers on top. Identity rests on archiveId, falling back to shareId, and equals and hashCode
 * follow the same order. getFlagBuilderBase and getTkBuilder both fill the same cached flagBuilder
 * with type tags, so whichever runs first on an instance decides the tag colors for both. The
 * status constants back the isDraft-style checks, and the three time fields are read in the order
 * audit, update, create.
 */
package com.dalbera.archive.bean;

import android.content.pm.PackageInfo;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import app.common.archive.data.praise.ArchiveStatsStore;
import app.bean.AdItem;
import app.common.lib.ui.span.BgSpanBuilder;
import app.common.lib.ui.span.SpanBuilder;
import app.common.lib.ui.span.SpanTextBuilder;
import app.span.SpanUtils;
import app.common.lib.ui.span.SpanWrapper;
import app.crypto.HashUtils;
import app.crypto.DateUtils;
import app.crypto.Dimens;

public class ArchiveBean extends AdItem {

    /**
     * Values of archiveType; TYPE_BOTH makes both builders emit both tags.
     */
    public static final String TYPE_BUILDING = "building";
    public static final String TYPE_HUMAN = "human";
    public static final String TYPE_BOTH = "both";

    public static final String YH_PKG = "jp.garud.ssimulator.shiba";
    public static final String YH_REQUEST_PKG = "sakura.tool";
    public static final String TK_PKG = "com.tocaboca.tocalifeworld";

    /**
     * Values of status; draft is also the value kept when the JSON has no status.
     */
    public static final int STATUS_DRAFT = 0;

    public static final int STATUS_REJECTED = 1;

    public static final int STATUS_PUBLISHED = 2;

    public static final int STATUS_UNPUBLISHED = 3;

    @JSONField(name = "userId")
    public String userId = "";

    @JSONField(name = "name")
    public String archiveName = "";

    @JSONField(name = "url")
    public String archiveUrl = "";

    @JSONField(name = "fileSize")
    public long archiveSize = 0;

    @JSONField(name = "shareFlag")
    public int shareFlag = 0;

    @JSONField(name = "archiveType")
    public String archiveType = "";

    @JSONField(name = "versionName")
    public String versionName = "";

    @JSONField(name = "versionCode", defaultValue = "-1")
    public int versionCode = 0;

    @JSONField(name = "createTime")
    public long createDatetime = 0;

    @JSONField(name = "description")
    public String description = "";

    @JSONField(name = "nickName")
    public String nickName = "";

    @JSONField(name = "headIcon")
    public String userIcon = "";

    @JSONField(name = "status")
    public int status = STATUS_DRAFT;

    @JSONField(name = "praiseCount")
    public int zanCount = 0;

    @JSONField(name = "rejectReason")
    public String rejectReason = "";

    @JSONField(name = "archiveId")
    public String archiveId = "";

    @JSONField(name = "shareId")
    public String shareId = "";

    @JSONField(name = "archiveCover")
    public String archiveCover = "";

    @JSONField(name = "auditDatetime")
    public long auditDatetime = 0;

    @JSONField(name = "updateDatetime")
    public long updateDatetime = 0;

    @JSONField(name = "topFlag")
    public int topFlag = 0;

    /**
     * Excluded from JSON; a cache shared by getFlagBuilderBase and getTkBuilder, built once on the
     * first call to either.
     */
    @JSONField(serialize = false)
    public SpannableStringBuilder flagBuilder;

    /**
     * Excluded from JSON; the cache for getPrimaryKey, empty until a non-empty archiveUrl lets it
     * be computed.
     */
    @JSONField(serialize = false)
    public String primaryKey = "";

    /**
     * True when the installed package's versionCode is lower than this archive's. For example,
     * installed 5 against archive 7 gives true, and a null PackageInfo gives false.
     */
    public boolean checkVersion(PackageInfo info) {
        if (info == null) {
            return false;
        }
        return info.versionCode < versionCode;
    }

    /**
     * Two beans whose archiveIds are both empty compare by shareId, and an empty shareId on either
     * side gives false. Otherwise both archiveIds must be non-empty and equal; for example, ids
     * "a1" and "a1" match whatever their shareIds are. Objects that are not ArchiveBean go to the
     * superclass.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof ArchiveBean) {
            ArchiveBean archiveBean = (ArchiveBean) object;
            if (TextUtils.isEmpty(archiveBean.archiveId) && TextUtils.isEmpty(this.archiveId)) {
                if (TextUtils.isEmpty(archiveBean.shareId)) {
                    return false;
                } else if (TextUtils.isEmpty(this.shareId)) {
                    return false;
                } else {
                    return archiveBean.shareId.equals(this.shareId);
                }
            } else if (TextUtils.isEmpty(archiveBean.archiveId)) {
                return false;
            } else if (TextUtils.isEmpty(this.archiveId)) {
                return false;
            } else {
                return archiveBean.archiveId.equals(this.archiveId);
            }
        }
        return super.equals(object);
    }

    /**
     * Hashes the same key that equals compares: archiveId when present, else shareId, else 0, so
     * equal beans share a hash.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(archiveId)) {
            return archiveId.hashCode();
        }
        return TextUtils.isEmpty(shareId) ? 0 : shareId.hashCode();
    }

    public SpannableStringBuilder getFlagBuilderBase() {
        // Builds only once; later calls return the cached builder even if archiveType has since
        // changed.
        if (flagBuilder == null) {
            flagBuilder = new SpannableStringBuilder();
            // The human tag comes first, then the building tag, so TYPE_BOTH yields human tag,
            // separator, building tag.
            if (TYPE_BOTH.equals(archiveType) || TYPE_HUMAN.equals(archiveType)) {
                SpanBuilder builder = new BgSpanBuilder()
                        .setContent(new SpanTextBuilder()
                                .setText(LibApplication.instance.getResources().getString(R.string.playmods_text_vs_archive_type_rw))
                                .setTextSize(Dimens.TEXT_SIZE)
                                .setTextColor(0xFFDC5342)
                                .setPadding(Dimens.PADDING)
                                .build()
                        )
                        .setBgPadding(Dimens.BG_PADDING)
                        .setRound(true)
                        .setBgColor(0xFFF5F0F0)
                        .setHeight(Dimens.TAG_HEIGHT);
                SpanWrapper.append(flagBuilder, new SpanWrapper(builder), true);
            }
            if (TYPE_BOTH.equals(archiveType) || TYPE_BUILDING.equals(archiveType)) {
                // A separator is added only when a human tag precedes, so a building-only archive
                // starts with its own tag.
                if (!TextUtils.isEmpty(flagBuilder)) {
                    SpanUtils.appendSeparator(flagBuilder, Dimens.TEXT_SIZE);
                }
                SpanBuilder builder = new BgSpanBuilder()
                        .setContent(new SpanTextBuilder()
                                .setText(LibApplication.instance.getResources().getString(R.string.playmods_text_vs_archive_type_jz))
                                .setTextSize(Dimens.TEXT_SIZE)
                                .setTextColor(0xFFDC5342)
                                .setPadding(Dimens.PADDING)
                                .build()
                        )
                        .setBgPadding(Dimens.BG_PADDING)
                        .setRound(true)
                        .setBgColor(0xFFF5F0F0)
                        .setHeight(Dimens.TAG_HEIGHT);
                SpanWrapper.append(flagBuilder, new SpanWrapper(builder), true);
            }
        }
        return flagBuilder;
    }

    /**
     * Picks the first positive timestamp in the order audit, update, create. For example, audit 0
     * and update 5000 formats 5000. Create is used even when it is 0.
     */
    public String getFormatTime() {
        if (auditDatetime > 0) {
            return DateUtils.formatDate(auditDatetime);
        } else if (updateDatetime > 0) {
            return DateUtils.formatDate(updateDatetime);
        }
        return DateUtils.formatDate(createDatetime);
    }

    /**
     * Same choice of timestamp as getFormatTime, formatted with DateUtils.formatDateShort.
     */
    public String getFormatTime2() {
        if (auditDatetime > 0) {
            return DateUtils.formatDateShort(auditDatetime);
        } else if (updateDatetime > 0) {
            return DateUtils.formatDateShort(updateDatetime);
        }
        return DateUtils.formatDateShort(createDatetime);
    }

    public String getPrimaryKey() {
        // A cached key is returned as is, so later changes to archiveId or archiveUrl do not
        // change it.
        if (!TextUtils.isEmpty(primaryKey)) {
            return primaryKey;
        }
        if (!TextUtils.isEmpty(archiveUrl)) {
            // Hashes archiveId, an underscore and archiveUrl, so "a1" and "u" give hash("a1_u").
            // With an empty url nothing is cached and the empty key is returned.
            primaryKey = HashUtils.hash(this.archiveId + "_" + this.archiveUrl);
        }
        return primaryKey;
    }

    /**
     * Returns the raw timestamp chosen by the same audit, update, create order as the format
     * methods.
     */
    public long getTime() {
        if (auditDatetime > 0) {
            return auditDatetime;
        } else if (updateDatetime > 0) {
            return updateDatetime;
        }
        return createDatetime;
    }

    /**
     * Same tags and order as getFlagBuilderBase with other text and background colors. It writes
     * into the same flagBuilder cache, so it returns whatever the first of the two methods built.
     */
    public SpannableStringBuilder getTkBuilder() {
        if (flagBuilder == null) {
            flagBuilder = new SpannableStringBuilder();
            LibApplication application = LibApplication.instance;
            if (TYPE_BOTH.equals(archiveType) || TYPE_HUMAN.equals(archiveType)) {
                SpanBuilder builder = new BgSpanBuilder()
                        .setContent(new SpanTextBuilder()
                                .setText(LibApplication.instance.getResources().getString(R.string.playmods_text_vs_archive_type_rw))
                                .setTextSize(Dimens.TEXT_SIZE)
                                .setTextColor(0xFFFFB21A)
                                .setPadding(Dimens.PADDING)
                                .build()
                        )
                        .setBgPadding(Dimens.BG_PADDING)
                        .setRound(true)
                        .setBgColor(0xFFFBF9E8)
                        .setHeight(Dimens.TAG_HEIGHT);
                SpanWrapper.append(flagBuilder, new SpanWrapper(builder), true);
            }
            if (TYPE_BOTH.equals(archiveType) || TYPE_BUILDING.equals(archiveType)) {
                if (!TextUtils.isEmpty(flagBuilder)) {
                    SpanUtils.appendSeparator(flagBuilder, Dimens.TEXT_SIZE);
                }
                SpanBuilder builder = new BgSpanBuilder()
                        .setContent(new SpanTextBuilder()
                                .setText(LibApplication.instance.getResources().getString(R.string.playmods_text_vs_archive_type_jz))
                                .setTextSize(Dimens.TEXT_SIZE)
                                .setTextColor(0xFFFFB21A)
                                .setPadding(Dimens.PADDING)
                                .build()
                        )
                        .setBgPadding(Dimens.BG_PADDING)
                        .setRound(true)
                        .setBgColor(0xFFFBF9E8)
                        .setHeight(Dimens.TAG_HEIGHT);
                SpanWrapper.append(flagBuilder, new SpanWrapper(builder), true);
            }
        }
        return flagBuilder;
    }

    public int getZanCount() {
        // Reads the praise count from ArchiveStatsStore by shareId, passing the parsed praiseCount
        // as the second argument.
        return ArchiveStatsStore.getInstance().getCount(this.shareId, this.zanCount);
    }

    public boolean isDraft() {
        return this.status == STATUS_DRAFT;
    }

    public boolean isPublish() {
        return STATUS_PUBLISHED == status;
    }

    public boolean isRejected() {
        return STATUS_REJECTED == status;
    }

    /**
     * Counts as shared only when both the archive ID and the share ID are set.
     */
    public boolean isShare() {
        return !TextUtils.isEmpty(archiveId) && !TextUtils.isEmpty(shareId);
    }

    public boolean isShareToUser() {
        // Only shareFlag 2 counts; the default 0 and any other value give false.
        return this.shareFlag == 2;
    }

    public boolean isUnpublished() {
        return STATUS_UNPUBLISHED == status;
    }

    @Override
    public String toString() {
        return "shareId:" + shareId + "\n" +
                "archiveId:" + archiveId + "\n";
    }
}
