/*
 * Shows one image full screen. The "photo" extra is loaded by Glide into a zoomable PhotoView, and
 * a tap on the photo closes the screen.
 */
package com.galvirix.luchengjia.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

/**
 * description:查看大图
 */

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    protected void initView() {
        setTitle("图片");
        String photo = getIntent().getStringExtra("photo");
        // fallback covers a null "photo" value and error covers a failed load; both show the same
        // default icon.
        GlideApp.with(this)
                .load(photo)
                .error(R.mipmap.icon_default_1)
                .fallback(R.mipmap.icon_default_1)
                .into(photoView);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float x, float y) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

}
