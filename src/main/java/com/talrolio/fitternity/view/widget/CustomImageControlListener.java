package com.talrolio.fitternity.view.widget;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Loads an image into a {@link SimpleDraweeView} and, once it has arrived, gives the view the
 * image's aspect ratio, so the view keeps its width and takes the matching height.
 */
public class CustomImageControlListener extends BaseControllerListener<ImageInfo> {
    private SimpleDraweeView mView;

    public DraweeController getController(SimpleDraweeView view, Uri uri) {
        mView = view;
        return Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setControllerListener(this)
                .setUri(uri)
                .build();
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (imageInfo == null || imageInfo.getHeight() == 0) {
            return;
        }
        mView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        FLog.e(getClass(), throwable, "Error loading %s", id);
    }
}
