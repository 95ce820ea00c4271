/*
 * Sends the text as a plain-text ACTION_SEND intent through an untitled chooser, so the user picks
 * the receiving app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Hands text to the system share sheet.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        // NEW_TASK lets a non-activity context, such as the Application, start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
