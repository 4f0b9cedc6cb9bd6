/*
 * Loads the photo of one phone contact as a Bitmap through the contacts provider, for callers that
 * work through the ImageSource interface.
 */
package com.obderia.View.CustomView;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import java.io.IOException;
import java.io.InputStream;

public class ContactPhotoLoader implements ImageSource
{
	
	/**
	 * Row id in the contacts table, appended to the contacts content URI when loading.
	 */
	private long contactId; // 联系人ID
	
	public ContactPhotoLoader(long contactId)
	{
		this.contactId = contactId;
	}

	@Override
	public Bitmap loadPhoto(Context context)
	{
		ContentResolver contactResolver = context.getContentResolver();
	    InputStream in = null;
	    Bitmap output = null;
	    
		try {
			in = ContactsContract.Contacts.openContactPhotoInputStream( contactResolver,
				    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
			
			if(in != null) {
			output = BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed on every path; a failure while closing is ignored, so it cannot
			// replace the result.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	    
	    return output;
	}

}
