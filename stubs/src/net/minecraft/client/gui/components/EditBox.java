// Stand-in for Minecraft's text field: where it sits and what it holds.
package net.minecraft.client.gui.components;

public class EditBox {
    public int x;
    public final int y;
    public int width;
    public String value = "";

    public EditBox(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
