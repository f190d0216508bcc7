// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;
    ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public void setConfig(CommentedFileConfig config) {
        this.config = config;
        for (ConfigValue<?> value : values) {
            if (!config.contains(value.path)) config.set(value.path, value.defaultValue);
        }
        save();
    }
    public void save() { config.save(); }
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> section = new ArrayList<>();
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
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue));
        }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue)); }
        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }
        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final T defaultValue;
        ForgeConfigSpec spec;
        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }
        @Override public T get() { return spec.config.get(path); }
        public void set(T value) { spec.config.set(path, value); }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue) { super(path, defaultValue); }
        @Override public Double get() { return spec.config.<Number>get(path).doubleValue(); }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue); }
    }
}
