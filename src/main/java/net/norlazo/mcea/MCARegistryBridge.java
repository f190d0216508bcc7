/*
 * Resolves MCA's male and female villager entity types by name from Forge's entity-type registry,
 * reaching the registry entirely through reflection. Both public methods delegate to lookup, which
 * builds a resource location, finds a matching getValue method on the registry and invokes it.
 * Nothing is cached, so every call repeats the full lookup. Any failure surfaces as an
 * IllegalStateException.
 */
package net.norlazo.mcea;

import java.lang.reflect.Method;

import net.minecraft.world.entity.EntityType;

public final class MCARegistryBridge {
    private MCARegistryBridge() {}

    public static EntityType<?> maleVillager() {
        return lookup("mca", "male_villager");
    }

    public static EntityType<?> femaleVillager() {
        return lookup("mca", "female_villager");
    }

    /**
     * Tries the two-argument (namespace, path) constructor first. If that constructor does not
     * exist, it falls back to a single "namespace:path" string, for example "mca:male_villager".
     */
    private static EntityType<?> lookup(String namespace, String path) {
        try {
            Class<?> resourceLocationClass = Class.forName("net.minecraft.resources.ResourceLocation");
            Object location;
            try {
                location = resourceLocationClass.getConstructor(String.class, String.class).newInstance(namespace, path);
            } catch (NoSuchMethodException retrocompat) {
                location = resourceLocationClass.getConstructor(String.class).newInstance(namespace + ":" + path);
            }
            Class<?> registriesClass = Class.forName("net.minecraftforge.registries.ForgeRegistries");
            Object registry = registriesClass.getField("ENTITY_TYPES").get(null);

            Method getValue = null;
            // Accepts any public getValue whose single parameter type can hold a ResourceLocation,
            // so a method declared with a supertype parameter still matches.
            for (Method method : registry.getClass().getMethods()) {
                if (method.getName().equals("getValue")
                        && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isAssignableFrom(resourceLocationClass)) {
                    getValue = method;
                    break;
                }
            }
            // Exact-signature fallback; if this also fails, NoSuchMethodException is thrown and
            // turned into the wrapper exception below.
            if (getValue == null) {
                getValue = registry.getClass().getMethod("getValue", resourceLocationClass);
            }

            Object value = getValue.invoke(registry, location);
            // A null result means the type is not registered, so the lookup fails rather than
            // handing callers a null.
            if (value == null) {
                throw new IllegalStateException("MCA entity type is not registered: " + namespace + ":" + path);
            }
            return (EntityType<?>) value;
        } catch (Throwable throwable) {
            throw new IllegalStateException("[EFMCA] Failed to resolve MCA entity type " + namespace + ":" + path, throwable);
        }
    }
}
