/*
 * Holds one photo source, either a drawable resource id, a path string or a Bitmap, in a single
 * untyped field.
 */
package gallery.demo.com.gallery.model;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

public class GalleryPhotoModel 
{
	public Object photoSource;


	public GalleryPhotoModel(@DrawableRes  int res)
	{
		// The int is boxed, so code reading photoSource sees an Integer here.
		photoSource = res;
	}

	public GalleryPhotoModel(String path)
	{
		photoSource = path;
	}

	public GalleryPhotoModel(Bitmap bitmap)
	{
		photoSource = bitmap;
	}
}
