// Stand-in for Minecraft's player on the server: keeps and prints each chat message it receives.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    private final String name;
    private final List<Component> receivedMessages = new ArrayList<>();

    public ServerPlayer(String name, ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public List<Component> getReceivedMessages() {
        return receivedMessages;
    }

    // The message is printed as its plain text, followed by the command of each link in it.
    public void sendSystemMessage(Component message) {
        receivedMessages.add(message);
        System.out.println(name + " <- " + message.getString());
        for (Component part : message.getSiblings()) {
            ClickEvent click = part.getStyle().clickEvent();
            if (click != null) System.out.println("    link: " + click.value());
        }
    }
}
