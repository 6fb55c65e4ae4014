/*
 * Declares requests for list, selection, message and prompt dialogs; the selection and prompt
 * calls take a Function1 for their result.
 */
package app.callbacks3;

import kotlin.jvm.functions.Function1;

import java.util.List;

public interface OrderActionCallback {
    void showListDialog(List list, String title, String message);

    void showSelectionDialog(List<String> list, String title, Function1 onSelected);

    void showMessageDialog(Integer icon, String title, String message);

    void showPrompt(String message, Function1 onResult);
}
