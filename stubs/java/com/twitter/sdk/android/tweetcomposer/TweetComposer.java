/*
 * Stand-in for Twitter Kit 3.3.0 (com.twitter.sdk.android): shares a link and an image through the
 * system's share sheet (the kit would open the Twitter app or its web page).
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {

    private TweetComposer() {
    }

    public static class Builder {
        private final Context context;
        private URL url;
        private Uri imageUri;

        /**
         * Takes a null context, as url and image take null, where Twitter Kit's Builder throws
         * IllegalArgumentException for each.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public void show() {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType(imageUri != null ? "image/*" : "text/plain");
            if (url != null) {
                send.putExtra(Intent.EXTRA_TEXT, url.toString());
            }
            if (imageUri != null) {
                send.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
            Intent chooser = Intent.createChooser(send, null);
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        }
    }
}
