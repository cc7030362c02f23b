package app.crypto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import core.common.lib.util.ImageLoadHelper;

/**
 * Loads images with Glide. A load is described with {@link Builder} (also reachable as
 * {@link ImageLoaderBuilder}) and started with one of its terminal calls (load, build, start,
 * show). The result goes either into an ImageView or into a Glide target such as
 * app.drawable.target.CallbackImageTarget.
 */
public final class ImageLoader {

    /** Colour of the neutral block shown by the no-argument placeholder(). */
    private static final int DEFAULT_PLACEHOLDER_COLOR = 0xFFEEEEEE;

    /** Corner radius used by setRoundCorner() when no radius is given, in dp. */
    private static final float DEFAULT_CORNER_RADIUS_DP = 8f;

    private ImageLoader() {
    }

    /**
     * Describes one image load. Setters come in the several spellings callers use (setUrl/url/load,
     * setImageView/imageView/into/view, ...); each returns this for chaining.
     */
    public static class Builder {

        private Context context;
        private RequestManager requestManager;
        private Object source;
        private ImageView imageView;
        private Target<?> target;
        private int placeholderRes;
        private Drawable placeholderDrawable;
        private boolean centerCrop;
        private boolean circle;
        private boolean roundCorner;
        private float cornerRadius;
        private int width;
        private int height;
        private boolean cacheAll;
        private Transformation<Bitmap> transformation;
        /** Set when setLoader got no manager because the host was already destroyed. */
        private boolean skip;

        // ---- context / loader ----

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder context(Context context) {
            return setContext(context);
        }

        public Builder with(Context context) {
            return setContext(context);
        }

        public Builder setActivity(Activity activity) {
            return setContext(activity);
        }

        public Builder setLoadContext(Context context) {
            return setContext(context);
        }

        /**
         * Uses an already resolved Glide request manager, as returned by
         * ImageLoadHelper.getLoader. A null manager means the host is gone and nothing is loaded.
         */
        public Builder setLoader(RequestManager requestManager) {
            this.requestManager = requestManager;
            this.skip = requestManager == null;
            return this;
        }

        // ---- source ----

        /** Source is anything Glide accepts: URL or path string, File, Uri, resource id. */
        public Builder setSource(Object source) {
            this.source = source;
            return this;
        }

        public Builder setUrl(String url) {
            return setSource(url);
        }

        public Builder url(String url) {
            return setSource(url);
        }

        public Builder setFile(File file) {
            return setSource(file);
        }

        /** Sets the source; the no-argument load() starts the request. */
        public Builder load(Object source) {
            return setSource(source);
        }

        // ---- destination ----

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            return setImageView(imageView);
        }

        public Builder into(ImageView imageView) {
            return setImageView(imageView);
        }

        public Builder view(ImageView imageView) {
            return setImageView(imageView);
        }

        public Builder setTarget(ImageView imageView) {
            return setImageView(imageView);
        }

        /**
         * Delivers the result to a Glide target instead of a view. Targets receive a
         * BitmapDrawable (animated images arrive as their first frame).
         */
        public Builder setTarget(Target<? extends Drawable> target) {
            this.target = target;
            return this;
        }

        public Builder target(Target<? extends Drawable> target) {
            return setTarget(target);
        }

        public Builder setListener(Target<? extends Drawable> target) {
            return setTarget(target);
        }

        public Builder setCallback(Target<? extends Drawable> target) {
            return setTarget(target);
        }

        // ---- placeholder ----

        /**
         * Drawable resource shown while loading, and also when the load fails or the source is
         * null. 0 means none.
         */
        public Builder setPlaceholder(int resId) {
            this.placeholderRes = resId;
            this.placeholderDrawable = null;
            return this;
        }

        public Builder placeholder(int resId) {
            return setPlaceholder(resId);
        }

        public Builder setDefaultRes(int resId) {
            return setPlaceholder(resId);
        }

        /** Uses a neutral light grey block as placeholder. */
        public Builder placeholder() {
            this.placeholderRes = 0;
            this.placeholderDrawable = new ColorDrawable(DEFAULT_PLACEHOLDER_COLOR);
            return this;
        }

        // ---- shape ----

        public Builder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        public Builder circle() {
            this.circle = true;
            return this;
        }

        public Builder setCircle() {
            return circle();
        }

        public Builder circleCrop() {
            return circle();
        }

        public Builder asCircle() {
            return circle();
        }

        /** Rounds the corners; the radius is in pixels. */
        public Builder setCornerRadius(float radiusPx) {
            this.roundCorner = radiusPx > 0;
            this.cornerRadius = radiusPx;
            return this;
        }

        public Builder setRadius(float radiusPx) {
            return setCornerRadius(radiusPx);
        }

        public Builder cornerRadius(float radiusPx) {
            return setCornerRadius(radiusPx);
        }

        public Builder roundedCorners(float radiusPx) {
            return setCornerRadius(radiusPx);
        }

        /** Rounds the corners with the default radius unless a radius is set as well. */
        public Builder setRoundCorner() {
            this.roundCorner = true;
            return this;
        }

        /** Extra bitmap transformation (e.g. a blur), applied after the shape. */
        public Builder setTransformation(Transformation<Bitmap> transformation) {
            this.transformation = transformation;
            return this;
        }

        // ---- size ----

        /** Decodes at most size x size pixels. */
        public Builder size(int size) {
            this.width = size;
            this.height = size;
            return this;
        }

        /** Decodes for the given width; the height bound is the same unless set otherwise. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder width(int width) {
            return setWidth(width);
        }

        // ---- common option set ----

        /**
         * Standard options: keeps both the original and the transformed image in the disk cache,
         * so lists that show the same picture in several sizes fetch it only once.
         */
        public Builder applyDefaults() {
            this.cacheAll = true;
            return this;
        }

        /** Aliases of applyDefaults() used by different callers. */
        public Builder useDefaults() {
            return applyDefaults();
        }

        public Builder applyStyle() {
            return applyDefaults();
        }

        public Builder applyDefaultOptions() {
            return applyDefaults();
        }

        public Builder applyDefaultStyle() {
            return applyDefaults();
        }

        public Builder setDefaultOptions() {
            return applyDefaults();
        }

        public Builder plain() {
            return applyDefaults();
        }

        public Builder asDrawable() {
            return applyDefaults();
        }

        public Builder enableCache() {
            return applyDefaults();
        }

        public Builder diskCache() {
            return applyDefaults();
        }

        /** Options for app icons: the defaults plus a centre crop. */
        public Builder iconStyle() {
            applyDefaults();
            return centerCrop();
        }

        // ---- start ----

        /**
         * Starts the load. Nothing happens when the context belongs to a destroyed activity or
         * when there is neither an ImageView nor a target.
         */
        public void load() {
            if (skip || (imageView == null && target == null)) {
                return;
            }
            RequestManager manager = resolveManager();
            if (manager == null) {
                return;
            }
            RequestOptions options = buildOptions();
            if (target != null) {
                intoTarget(manager, options);
            } else {
                manager.load(source).apply(options).into(imageView);
            }
        }

        public void build() {
            load();
        }

        public void start() {
            load();
        }

        public void show() {
            load();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void intoTarget(RequestManager manager, RequestOptions options) {
            // Bitmap-backed drawables suit every target in the app (remote views, callbacks).
            manager.as(BitmapDrawable.class).load(source).apply(options).into((Target) target);
        }

        private RequestManager resolveManager() {
            if (requestManager != null) {
                return requestManager;
            }
            Context ctx = context;
            if (ctx == null && imageView != null) {
                ctx = imageView.getContext();
            }
            if (ctx == null || ImageLoadHelper.isDestroyed(ctx)) {
                return null;
            }
            return Glide.with(ctx);
        }

        private RequestOptions buildOptions() {
            RequestOptions options = new RequestOptions();
            if (placeholderDrawable != null) {
                options = options.placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .fallback(placeholderDrawable);
            } else if (placeholderRes != 0) {
                options = options.placeholder(placeholderRes)
                        .error(placeholderRes)
                        .fallback(placeholderRes);
            }
            List<Transformation<Bitmap>> transforms = new ArrayList<>();
            if (circle) {
                transforms.add(new CircleCrop());
            } else if (roundCorner) {
                // Rounded images are cropped first so the corners sit on the visible edge.
                transforms.add(new CenterCrop());
                transforms.add(new RoundedCorners(Math.max(1, Math.round(resolveRadius()))));
            } else if (centerCrop) {
                transforms.add(new CenterCrop());
            }
            if (transformation != null) {
                transforms.add(transformation);
            }
            if (transforms.size() == 1) {
                options = options.transform(transforms.get(0));
            } else if (transforms.size() > 1) {
                options = options.transform(new MultiTransformation<>(transforms));
            }
            if (width > 0) {
                options = options.override(width, height > 0 ? height : width);
            }
            if (cacheAll) {
                options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
            }
            return options;
        }

        private float resolveRadius() {
            if (cornerRadius > 0) {
                return cornerRadius;
            }
            Context ctx = context != null ? context : imageView != null ? imageView.getContext() : null;
            float density = ctx != null ? ctx.getResources().getDisplayMetrics().density : 1f;
            return DEFAULT_CORNER_RADIUS_DP * density;
        }
    }

    /** Second name of {@link Builder} used by part of the callers. */
    public static class ImageLoaderBuilder extends Builder {
    }
}
