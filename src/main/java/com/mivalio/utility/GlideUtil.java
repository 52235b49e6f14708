/*
 * Collects a source and request options; build() then starts one Glide load into the given
 * ImageView, tied to that view's lifecycle.
 */
package com.mivalio.utility;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    /** Loads an image into an ImageView through Glide. */
    public static class GlideUtilBuilder {
        private final ImageView imageView;
        private Object loadItem;
        /**
         * Reassigned on each option, so the result holds whether Glide returns a new object or the
         * same one.
         */
        private RequestOptions options = new RequestOptions();

        public GlideUtilBuilder(ImageView imageView) {
            this.imageView = imageView;
        }

        public GlideUtilBuilder setLoadItem(Object loadItem) {
            this.loadItem = loadItem;
            return this;
        }

        public GlideUtilBuilder setPlaceholder(int placeholder) {
            options = options.placeholder(placeholder);
            return this;
        }

        public GlideUtilBuilder setCenterCrop(boolean centerCrop) {
            // false leaves the options untouched.
            if (centerCrop) options = options.centerCrop();
            return this;
        }

        public GlideUtilBuilder setFitCenter(boolean fitCenter) {
            if (fitCenter) options = options.fitCenter();
            return this;
        }

        public void build() {
            // Nothing loads until this is called, and each call starts a fresh request for the
            // view.
            Glide.with(imageView).load(loadItem).apply(options).into(imageView);
        }
    }
}
