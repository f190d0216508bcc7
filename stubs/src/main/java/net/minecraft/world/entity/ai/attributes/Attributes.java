// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * No minimum or maximum, unlike Minecraft's ranged attributes.
     */
    public static final Attribute f_22276_ = of("max_health", 20.0D), f_22277_ = of("follow_range", 32.0D), f_22279_ = of("movement_speed", 0.7D),
            f_22281_ = of("attack_damage", 2.0D), f_22283_ = of("attack_speed", 4.0D), f_22285_ = of("armor_toughness", 0.0D);
    private static Attribute of(String name, double defaultValue) { return new Attribute("attribute.name.generic." + name, defaultValue); }
}
