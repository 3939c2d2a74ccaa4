// Replacement for PhotoView's com.github.chrisbanes.photoview (not served): the photo tap callback.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * 点击到图片内，x、y为点击处在图片中的比例（0~1）
     */
    void onPhotoTap(ImageView view, float x, float y);
}
