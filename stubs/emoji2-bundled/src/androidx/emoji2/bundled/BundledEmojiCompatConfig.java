// Stand-in for androidx.emoji2:emoji2-bundled, which the registry doesn't serve: a config whose
// loader succeeds at once with an empty emoji table, so EmojiCompat initialises and process() leaves
// emoji to the system font instead of the bundled one.
package androidx.emoji2.bundled;

import android.content.Context;
import android.graphics.Typeface;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
        super(callback -> callback.onLoaded(MetadataRepo.create(Typeface.DEFAULT)));
    }
}
