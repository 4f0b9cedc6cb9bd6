/*
 * Lets the user crop an image whose file path arrives in the "path" extra. On confirm, the cropped
 * bitmap is saved as a JPEG named by the current millisecond time under
 * ResourceUtil.getSavePath(). That new path is returned in a "path" extra with RESULT_OK, and then
 * the activity finishes.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obderia.R;
import com.obderia.Common.util.BitmapUtil;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.BaseActivity;
import com.edmodo.cropper.CropImageView;

import java.io.File;

public class CropActivity extends BaseActivity implements View.OnClickListener {

    private CropImageView cropImageView;
    private String imagePath;
    private Button confirmButton;

    private void findViews() {
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // loadImage runs findViews, so it must come before setListeners, which uses the confirm
        // button.
        loadImage();
        setListeners();
        setupTitle();
    }

    public void setupTitle(){
        this.setTitleText("裁剪图片");
    }

    /**
     * 加载图片
     */
    public void loadImage(){
        findViews();
        imagePath = getIntent().getStringExtra("path");
        BitmapUtil.loadBitmap(imagePath);
        cropImageView.setImageBitmap(BitmapUtil.loadBitmap(imagePath));
    }

    public void setListeners(){
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                cropImageView.getCroppedImage();
                //输出图片路径
                String path = ResourceUtil.getSavePath() + File.separator + System.currentTimeMillis() + ".jpg";
                BitmapUtil.saveBitmap(cropImageView.getCroppedImage(), path);
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
