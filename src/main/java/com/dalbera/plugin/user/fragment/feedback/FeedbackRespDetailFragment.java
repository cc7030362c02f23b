/*
 * Shows one feedback issue and its reply: the issue's type, description and pictures, then the
 * reply's formatted time, text and pictures. setResponse2FeedbackBean fills the views and hands
 * each picture list to checkAndShowImage. That method loads pictures into fixed image slots of a
 * container and appends one bean per picture to a list owned by the fragment. Each filled slot
 * gets an ImageClickListener that shares that list, so the picture viewer can open on any picture
 * collected so far.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import app.launcher.ActivityLauncher;
import app.crypto.ContextUtils;
import app.crypto.ImageLoader;
import app.crypto.DateUtils;
import net.playmods.R;
import com.dalbera.plugin.user.bean.feedback.FeedbackReplyDetailBean;

import app.platform.plugin.user.view.message.FeedbackReplyView;
import app.user.message2.FeedbackReplyPresenter;

import java.util.ArrayList;
import java.util.List;

import ken.android.binding.FragmentFeedbackRespDetailBinding;

public class FeedbackRespDetailFragment extends TitleNewFragment<FeedbackReplyPresenter, FragmentFeedbackRespDetailBinding> implements FeedbackReplyView {

    /**
     * 开启回复详情界面
     *
     * @param activity 激活界面
     * @param id       详情ID
     */
    public static void startFeedbackRespDetailActivity(Context activity, String id) {
        // The detail id travels as the "_id" extra, and the title comes from a string resource of
        // the application instance.
        Intent intent = new Intent();
        intent.putExtra("_id", id);
        ActivityLauncher.startWithIntent(activity, FeedbackRespDetailFragment.class, LibApplication.instance.getString(R.string.text_feedback_resp_detail), intent);
    }

    @Override
    public String getName() {
        return "FeedbackRespDetailFragment";
    }

    /**
     * 问题反馈图片列表
     */
    public List<PictureViewItemBean> mRespImageList = new ArrayList<>();

    /**
     * 回复详情图片列表
     */
    public List<PictureViewItemBean> mReportImageList = new ArrayList<>();

    @Override
    public void setResponse2FeedbackBean(FeedbackReplyDetailBean bean) {
        // 问题反馈信息
        {
            // 问题反馈标题
            mViewBinding.feedbackType.setText(bean.issue.typeName);
            // 反馈内容
            mViewBinding.feedbackDescription.setText(bean.issue.description);
            // 反馈图片
            checkAndShowImage(bean.issue.imageList, mRespImageList, mViewBinding.feedbackImages, 0);
        }

        // 问题回复信息
        {
            // 回复时间
            mViewBinding.replyTime.setText(DateUtils.formatTime(bean.reply.replyTime));
            // 回复内容
            mViewBinding.replyContent.setText(bean.reply.content);
            // 回复图片
            checkAndShowImage(bean.reply.imageList, mReportImageList, mViewBinding.replyImages, 0);
            // Reply pictures span two containers. With 7 pictures, the first call shows 0 to 4 and
            // adds 5 beans; this call shows 5 and 6 in slots 0 and 1 and adds 2 more, so
            // mReportImageList ends in picture order. This call must come second to keep that
            // order. With 5 or fewer pictures it hides replyMoreImages, and pictures past the
            // tenth are never shown.
            checkAndShowImage(bean.reply.imageList, mReportImageList, mViewBinding.replyMoreImages, LEN_RESP_IMAGE_LIST);
        }
    }

    /**
     * 每个容器最多显示的图片数量
     */
    private final static int LEN_RESP_IMAGE_LIST = 5;

    /**
     * 检查并显示图片
     *
     * @param pictureList       待检查图片
     * @param mTargetPictureList 显示图片列表
     * @param vgImage           负责显示的容器
     * @param startIndex        起始下标
     */
    private void checkAndShowImage(List<String> pictureList, List<PictureViewItemBean> mTargetPictureList, ViewGroup vgImage, int startIndex) {
        if (pictureList == null || pictureList.isEmpty()) vgImage.setVisibility(View.GONE);
        else {
            int total = pictureList.size();
            if (total <= startIndex) vgImage.setVisibility(View.GONE);
            else {
                vgImage.setVisibility(View.VISIBLE);
                // Caps the count at 5 per container; the container needs at least len children,
                // each an ImageView, since slots are fetched by position.
                int len = Math.min(total - startIndex, LEN_RESP_IMAGE_LIST);
                PictureViewItemBean bean;
                ImageView image;
                for (int i = startIndex; i < startIndex + len; i++) {
                    String url = pictureList.get(i);
                    bean = new PictureViewItemBean();
                    bean.icon = url;
                    mTargetPictureList.add(bean);
                    image = (ImageView) vgImage.getChildAt(i - startIndex);
                    new ImageLoader.Builder()
                            .setContext(ContextUtils.getSafeContext(getContext()))
                            .setUrl(url)
                            .setImageView(image)
                            .load();
                    // Index is the slot position and offset is startIndex, so index plus offset is
                    // the picture's place in the shared list when that list started empty.
                    image.setOnClickListener(new ImageClickListener(this, mTargetPictureList, i - startIndex, startIndex));
                }
                // Unused slots become INVISIBLE rather than GONE, so they keep their space in the
                // container.
                for (int i = len; i < vgImage.getChildCount(); i++)
                    vgImage.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

}
