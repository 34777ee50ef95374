// Stand-in for the Bukkit API's PluginManager: the registered permissions and event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Permission> permissions = new CopyOnWriteArrayList<Permission>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    public void addPermission(Permission permission) {
        permissions.add(permission);
    }

    public Permission getPermission(String name) {
        for (Permission permission : permissions) {
            if (permission.getName().equals(name)) {
                return permission;
            }
        }
        return null;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Hands the event to each @EventHandler method that takes its type; a failure is printed, as a server logs it. */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
