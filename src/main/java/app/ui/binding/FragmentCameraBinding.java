/*
 * Exposes the views of the fragment_camera layout: a CameraX PreviewView, an ImageView named mask,
 * and three ImageButtons named cameraCaptureButton, closeCamera and toggleCamera, all under a
 * ConstraintLayout root. inflate turns the layout into views and hands the root to bind. bind
 * looks up the five children by id and either stores them through the private constructor or
 * throws for the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.camera_capture_button, so an error for it names that id rather than the
   * field.
   */
  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final ImageButton closeCamera;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageButton toggleCamera;

  /**
   * Holds the PreviewView from the CameraX view library; the binding only keeps the reference.
   */
  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraCaptureButton, @NonNull ImageButton closeCamera,
      @NonNull ImageView mask, @NonNull ImageButton toggleCamera,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.closeCamera = closeCamera;
    this.mask = mask;
    this.toggleCamera = toggleCamera;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Checks camera_capture_button, closeCamera, mask, toggleCamera, viewFinder in that order;
    // only the first missing one is reported.
    missingId: {
      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.closeCamera;
      ImageButton closeCamera = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.toggleCamera;
      ImageButton toggleCamera = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraCaptureButton,
          closeCamera, mask, toggleCamera, viewFinder);
    }
    // id here is the lookup that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
