// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which is not served: only the members the
// app calls. handleActivityResult takes the answer of the system picker (ACTION_GET_CONTENT or
// ACTION_OPEN_DOCUMENT started with one of the request codes below), copies each chosen picture
// into a file of the app's cache folder and hands the files to the callback.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyImage {
    /** Request codes of the picker intents whose answers this class reads. */
    public static final int REQ_PICK_PICTURE_FROM_DOCUMENTS = 0x1d01;
    public static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x1d02;

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA_IMAGE
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** Where picked pictures are copied and whether several may be picked at once. */
    public static final class Configuration {
        private final Context context;

        private Configuration(Context context) {
            this.context = context.getApplicationContext();
        }

        public Configuration setImagesFolderName(String folderName) {
            prefs(context).edit().putString(KEY_FOLDER, folderName).apply();
            return this;
        }

        /**
         * The flag is ignored and nothing is copied, unlike EasyImage, which can copy photos into
         * an app folder of the public gallery.
         */
        public Configuration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
            return this;
        }

        public Configuration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
            return this;
        }

        public Configuration setAllowMultiplePickInGallery(boolean allow) {
            prefs(context).edit().putBoolean(KEY_MULTIPLE, allow).apply();
            return this;
        }
    }

    private static final String PREFS = "easyimage";
    private static final String KEY_FOLDER = "folder_name";
    private static final String KEY_MULTIPLE = "allow_multiple";

    private EasyImage() {
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    /** This stand-in never starts the camera, so no taken photo is ever left behind. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        ImageSource source;
        if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY) {
            source = ImageSource.GALLERY;
        } else if (requestCode == REQ_PICK_PICTURE_FROM_DOCUMENTS) {
            source = ImageSource.DOCUMENTS;
        } else {
            // Any other request code, camera requests among them, returns without a callback,
            // while EasyImage also answers its camera requests.
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            // Every callback here gets 0 as its type, where EasyImage passes back the type given
            // when the picker was opened.
            callbacks.onCanceled(source, 0);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        boolean multiple = prefs(activity).getBoolean(KEY_MULTIPLE, false);
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && (multiple || uris.isEmpty()); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            callbacks.onImagePickerError(new IllegalStateException("No picture was chosen"), source, 0);
            return;
        }
        try {
            File folder = new File(activity.getCacheDir(), prefs(activity).getString(KEY_FOLDER, "EasyImage"));
            if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
            List<File> files = new ArrayList<>();
            for (Uri uri : uris) {
                File file = new File(folder, "picked_" + System.nanoTime() + ".jpg");
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) throw new IOException("Cannot read " + uri);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                files.add(file);
            }
            callbacks.onImagesPicked(files, source, 0);
        } catch (IOException | SecurityException e) {
            callbacks.onImagePickerError(e, source, 0);
        }
    }
}
