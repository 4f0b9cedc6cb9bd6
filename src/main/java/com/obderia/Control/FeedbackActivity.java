/*
 * Collects a feedback text and an optional picture, and posts them as one signed request. onCreate
 * finds the views, attaches click listeners and then builds the validator, which needs contentEdit
 * to exist already. Tapping the image opens a two-choice bottom list. The chosen picture comes
 * back through onActivityResult and is re-saved as a cache JPEG whose path is kept in
 * savedImagePath. Submit runs validation, a network check and a duplicate check before posting.
 * onSuccess and onFailure then update the lastContent/lastImagePath pair that the duplicate check
 * compares against.
 */
package com.obderia.Control;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.BitmapUtil;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Model.validation.AuthCodeRule;
import com.obderia.Model.validation.FormValidator;
import com.obderia.Model.validation.ValidatedField;
import com.obderia.R;
import com.obderia.View.CustomView.SmartImageView;
import com.business.model.bean.CommonModelBean;
import com.business.network.tools.NetworkTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends ModelActivity implements View.OnClickListener{
    private EditText contentEdit;
    private SmartImageView imageView;
    private Button submitButton;
    private FormValidator formValidator;
    /**
     * Path of the cache copy of the picked image. It stays null until a pick succeeds, and submit
     * uses that null to choose between the text-only and text-plus-image duplicate checks.
     */
    String savedImagePath;
    String picturePath;
    /**
     * The text and image path of the last submission. They start empty, so the first submit is
     * never rejected as a duplicate.
     */
    String lastContent = "";
    String lastImagePath = "";
    /**
     * Replaced on every image tap with a new timestamp-named file in the cache dir. The request-10
     * branch of onActivityResult decodes the photo from this path.
     */
    File photoFile;
    private void findViews() {
        contentEdit = (EditText) findViewById( R.id.id_feedback_content_edit );
        imageView = (SmartImageView) findViewById( R.id.id_feedback_image );
        submitButton = (Button) findViewById( R.id.id_feedback_submit_btn );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_feedback );
        // initViews must run first, because setListeners and initData both dereference the views
        // that findViews assigns.
        initViews();
        setListeners();
        initData();
    }

    @Override
    public void initData() {
        setTitleText( "意见反馈" );
        // The validator is bound to contentEdit, and submit proceeds only while validate() returns
        // true.
        formValidator = new FormValidator( this ).addField( new ValidatedField( contentEdit, new AuthCodeRule() ) )
                .bind();
    }

    @Override
    public void initViews() {
        findViews();
    }

    @Override
    public void setListeners() {
        imageView.setOnClickListener( this );
        submitButton.setOnClickListener( this );
    }

    @Override
    public void onClick(View view) {
        switch ( view.getId() ) {
            case R.id.id_feedback_image:
                FragmentDialogManager.getInstance().setActivity( this );
                // The millisecond timestamp gives each tap a fresh file name, so an earlier photo
                // file is not reused.
                photoFile = new File( ResourceUtil.getCacheDirPath() + File.separator + System.currentTimeMillis() + ".jpg");
                List<String> list = new ArrayList<>();
                list.add( "从相册中选择" );
                list.add( "拍照" );
                FragmentDialogManager.getInstance().showBottomList( new FeedbackPickCallback(this), list, "请选择" );
                break;
            case R.id.id_feedback_submit_btn:
                if ( formValidator.validate() ) {
                    if ( NetworkHelper.getInstance().isNetworkAvailable() ) {
                        if ( savedImagePath != null ) {
                            // With an image, a submit counts as a duplicate only when both the
                            // text and the image path match the last send. Each pick saves to a
                            // new timestamp path, so picking again with the same text still
                            // passes.
                            if ( lastContent.equals(contentEdit.getText().toString()) && lastImagePath.equals( savedImagePath ) ) {
                                showMessage( "内容不能重复提交", getCurrentFocus() );
                                return;
                            } else {
                                // The pair is recorded before the request goes out, so a second
                                // tap while the first is still in flight is rejected as a
                                // duplicate.
                                lastContent = contentEdit.getText().toString();
                                lastImagePath = savedImagePath;
                            }
                        } else {
                            // Without an image, only the text is compared.
                            if ( lastContent.equals(contentEdit.getText().toString()) ) {
                                showMessage( "内容不能重复提交", getCurrentFocus() );
                                return;
                            } else {
                                lastContent = contentEdit.getText().toString();
                            }
                        }
                        JSONObject jsonReqNameObj = new JSONObject();
                        try {
                            long timestamp = System.currentTimeMillis();
                            jsonReqNameObj.put( "timestamp", timestamp );
                            jsonReqNameObj.put( "uid", UserSession.getInstance().getUserId() );
                            // The sign is built from the uid, the token, the action name and the
                            // same timestamp placed in the body. The body timestamp and the signed
                            // one must therefore come from the single value read above.
                            jsonReqNameObj.put( "sign", NetworkTool.getSign( UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "postFeedback", timestamp + "" ) );
                            jsonReqNameObj.put( "content", contentEdit.getText().toString() );
                        } catch ( JSONException ex ) {
                            ex.printStackTrace();
                        }
                        showLoading( true );
                        // An empty path is passed to postFeedback as "" rather than null.
                        if ( savedImagePath != null && !"".equals( savedImagePath ) ) {
                            ApiRequests.postFeedback( jsonReqNameObj, savedImagePath, FeedbackActivity.this );
                        } else {
                            ApiRequests.postFeedback( jsonReqNameObj, "", FeedbackActivity.this );
                        }
                    } else {
                        showNetworkError();
                    }
                } else {
                    showMessage( ResourceUtil.getString( R.string.form_has_invalid_params ), getCurrentFocus() );
                }
                break;
        }
    }

    final void openGallery() {
        // The picker returns with request code 11, which onActivityResult handles.
        Intent galleryIntent = new Intent( Intent. ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
        galleryIntent.setDataAndType( android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" );
        startActivityForResult(galleryIntent, 11);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Camera result: decodes the photo from photoFile, re-saves it under a new cache path and
        // shows it. savedImagePath is overwritten, so only the latest pick is sent.
        if ( requestCode == 10 && resultCode == RESULT_OK ) {
            savedImagePath = ResourceUtil.getCacheDirPath() + File.separator + System.currentTimeMillis() + ".jpg";
            Bitmap photoBitmap = BitmapUtil.decodeFile( photoFile.getAbsolutePath() );
            BitmapUtil.saveBitmap( photoBitmap, savedImagePath );
            imageView.setImageBitmap( photoBitmap );
        }
        if ( requestCode == 11 && resultCode == RESULT_OK ) {
            // Gallery result: the content Uri is resolved to a file path through the DATA column
            // before decoding.
            Uri selectedImage = data.getData();
            if ( selectedImage != null ) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // When the query returns no row, the cursor is closed and savedImagePath keeps its
                // previous value.
                if ( cursor == null || !cursor.moveToFirst() ) {
                    if ( cursor != null )
                        cursor.close();
                    return;
                }
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
                cursor.close();
                savedImagePath = ResourceUtil.getCacheDirPath() + File.separator + System.currentTimeMillis() + ".jpg";
                Bitmap galleryBitmap = BitmapUtil.decodeFile( picturePath );
                BitmapUtil.saveBitmap( galleryBitmap, savedImagePath );
                imageView.setImageBitmap( galleryBitmap );
            }
        }
    }
    @Override
    public void onSuccess(int requestId, Object pojo) {
        // UI work is skipped once the activity is finishing.
        if ( !isFinishingSafe() ) {
            showLoading( false );
            handleErrorCode( requestId );
            // Records the image that was actually sent; when no image was attached this stores
            // null.
            lastImagePath = savedImagePath;
            CommonModelBean reqBean = (CommonModelBean) pojo;
            // Only a GETSUCCESS code shows the server message and posts a what=2 message to
            // handler, delayed by 1000 ms.
            if ( Constants.GETSUCCESS.equals( reqBean.code ) ) {
                showMessage( reqBean.msg, getCurrentFocus() );
                Message msg = Message.obtain();
                msg.what = 2;
                handler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    @Override
    public void onFailure(int requestId, String errorMessage) {
        // nothing was stored, so the same content may be sent again
        lastContent = "";
        lastImagePath = "";
        // handleErrorCode runs before the finishing check, so it is called even while the activity
        // is closing.
        boolean handled = handleErrorCode( requestId );
        // The spinner is hidden when the error is shown or when handleErrorCode took care of it.
        // If the activity is finishing and the error was not handled, nothing is done.
        if ( !isFinishingSafe() && !handled ) {
            showLoading( false );
            showMessage( errorMessage, getCurrentFocus() );
        } else
            if ( handled )
                showLoading( false );
    }
}
