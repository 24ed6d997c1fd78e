/* Stand-in for Minecraft's TextFieldWidget (not Minecraft's code): typed text and backspace while focused. */
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private static final int BACKSPACE = 259;

    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) setTextAndNotify(text.substring(0, maxLength));
    }

    public void method_1852(String text) { setTextAndNotify(text.length() > maxLength ? text.substring(0, maxLength) : text); }

    public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }

    private void setTextAndNotify(String text) {
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    @Override protected String kind() { return "textfield"; }

    @Override protected String describe() { return "\"" + text + "\"" + (focused ? " focused" : ""); }

    @Override public boolean method_25400(char chr, int modifiers) {
        if (!focused || chr < ' ' || chr == 127) return false;
        // Text is only appended at the end, while the game's field inserts at the cursor and also
        // rejects the section sign.
        if (text.length() < maxLength) setTextAndNotify(text + chr);
        return true;
    }

    @Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != BACKSPACE) return false;
        if (!text.isEmpty()) setTextAndNotify(text.substring(0, text.length() - 1));
        return true;
    }
}
