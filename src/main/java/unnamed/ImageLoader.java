/*
 * Loads an image URL into an ImageView with Glide, with the request scoped to that view.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into an ImageView through Glide.
 */
public final class ImageLoader {
    public void load(String url, ImageView target) {
        Glide.with(target).load(url).into(target);
    }
}
