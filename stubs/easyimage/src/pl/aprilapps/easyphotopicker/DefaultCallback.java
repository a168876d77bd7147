// Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker), which is not served:
// errors and cancels are ignored unless a screen overrides them.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
