// Stand-in for Minecraft's chat component: literal or translated text, a style, and appended components.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.locale.Language;

public class Component {
    private final String text;
    // Null for literal text; otherwise text is a translation key and these are its arguments.
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component empty() {
        return literal("");
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Component withStyle(Style style) {
        // Replaces the whole style, unlike Minecraft's withStyle, which merges the new style over
        // the old.
        this.style = style;
        return this;
    }

    public Style getStyle() {
        return style;
    }

    public Object[] getArgs() {
        return args;
    }

    public List<Component> getSiblings() {
        return siblings;
    }

    // A key is looked up in the loaded language, with its arguments' text formatted in.
    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : String.format(Language.getOrDefault(text),
            Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray()));
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
