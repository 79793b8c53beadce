/*
 * Screen that lets the user compose a tweet with a link and the app's launcher icon through the
 * Twitter SDK's TweetComposer. onCreate inflates the layout and wires only the share button; the
 * login button and info text are looked up but given no handler here. A lazily created
 * TwitterAuthClient receives activity results so that an authorization flow returning to this
 * activity can finish.
 */
package com.ixretro.login.twitter;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretro.login.R;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

public class TwitterLoginActivity extends AppCompatActivity {
	TwitterAuthClient twitterAuthClient;
	Button shareButton;

	/**
	 * Double-checked creation of one auth client per activity instance, locking on the Twitter
	 * class.
	 */
	private TwitterAuthClient getTwitterAuthClient() {
		if (twitterAuthClient == null) {
			synchronized (Twitter.class) {
				if (twitterAuthClient == null) {
					twitterAuthClient = new TwitterAuthClient();
				}
			}
		}
		return twitterAuthClient;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only request code 140 is passed to the auth client; any other result is ignored.
		if (requestCode == 140) {
			getTwitterAuthClient().onActivityResult(requestCode, resultCode, intent);
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twitter_login);
		Button loginButton = (Button) findViewById(R.id.btn_test_login);
		shareButton = (Button) findViewById(R.id.btn_test_share);
		TextView tv_twitter_info = (TextView) findViewById(R.id.tv_twitter_info);
		shareButton.setOnClickListener(view -> share());
	}


	private void share() {
		TweetComposer.Builder builder = null;
		try {
			// The builder gets a fixed URL and the launcher icon's resource URI, then show opens
			// the composer.
			builder = new TweetComposer.Builder(this);
			builder.url(new URL("https://www.google.com/"));
			builder.image(getShareImageUri());
		} catch (MalformedURLException e) {
			e.printStackTrace();
			builder = null;
		}
		builder.show();
	}

	public Uri getShareImageUri() {
		Resources r = this.getApplicationContext().getResources();
		return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
				"://" + r.getResourcePackageName(R.drawable.ic_launcher)
				+ '/' + r.getResourceTypeName(R.drawable.ic_launcher)
				+ '/' + r.getResourceEntryName(R.drawable.ic_launcher));
	}

}
