package com.jh.common.image.imageswitch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.jh.common.image.ImageLoader;

/**
 * Stand-in: the maker's image viewer. Shows the image whose URL comes in the extra "image".
 */
public class ImageShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		setContentView(image);
		ImageLoader.load(this, image, getIntent().getStringExtra("image"), 0);
	}
}
