// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Keeps each listener's {@code @EventHandler} methods and calls them with the events of their parameter type. */
public class PluginManager {
  private record Handler(Listener listener, Method method) {}

  private final List<Handler> handlers = new ArrayList<>();

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
        handlers.add(new Handler(listener, method));
      }
    }
  }

  public void callEvent(Object event) {
    for (Handler handler : handlers) {
      if (handler.method.getParameterTypes()[0].isInstance(event)) {
        try {
          handler.method.invoke(handler.listener, event);
        } catch (IllegalAccessException | InvocationTargetException e) {
          // Bukkit logs a handler's failure and goes on; this throws.
          throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler.method, e);
        }
      }
    }
  }
}
