// Stand-in for Forge's ForgeConfigSpec, kept in a night-config TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;
    public void setConfig(CommentedFileConfig config) {
        this.config = config;
        for (ConfigValue<?> value : values) {
            // Only fills in missing keys, where Forge also corrects invalid or out-of-range
            // values.
            if (!config.contains(value.path)) config.set(value.path, value.defaultValue);
        }
        save();
    }
    public void save() { config.save(); }
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        /**
         * Ignored here, where Forge writes the comment into the file.
         */
        public Builder comment(String comment) { return this; }
        public Builder translation(String key) { return this; }
        public Builder push(String name) {
            section.add(name);
            return this;
        }
        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }
        /**
         * The min and max are ignored, so out-of-range values are kept, where Forge corrects them.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return new DoubleValue(spec, path(name), defaultValue); }
        public BooleanValue define(String name, boolean defaultValue) { return new BooleanValue(spec, path(name), defaultValue); }
        public ForgeConfigSpec build() { return spec; }
        private List<String> path(String name) { return Stream.concat(section.stream(), Stream.of(name)).toList(); }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        final ForgeConfigSpec spec;
        final List<String> path;
        final T defaultValue;
        ConfigValue(ForgeConfigSpec spec, List<String> path, T defaultValue) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            spec.values.add(this);
        }
        @Override public T get() { return spec.config.get(path); }
        public void set(T value) { spec.config.set(path, value); }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, List<String> path, double defaultValue) { super(spec, path, defaultValue); }
        @Override public Double get() { return spec.config.<Number>get(path).doubleValue(); }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, List<String> path, boolean defaultValue) { super(spec, path, defaultValue); }
    }
}
