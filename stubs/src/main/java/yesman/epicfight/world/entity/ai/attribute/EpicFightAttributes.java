// Stand-in for Epic Fight's attributes.
package yesman.epicfight.world.entity.ai.attribute;

import java.util.function.*;
import net.minecraft.world.entity.ai.attributes.*;

public class EpicFightAttributes {
    public static final Supplier<Attribute> WEIGHT = of("weight"), ARMOR_NEGATION = of("armor_negation"), IMPACT = of("impact"), MAX_STRIKES = of("max_strikes"), STUN_ARMOR = of("stun_armor"), OFFHAND_ATTACK_SPEED = of("offhand_attack_speed"), OFFHAND_MAX_STRIKES = of("offhand_max_strikes"), OFFHAND_ARMOR_NEGATION = of("offhand_armor_negation"), OFFHAND_IMPACT = of("offhand_impact"), MAX_STAMINA = of("max_stamina"), STAMINA_REGEN = of("stamina_regen");
    private static Supplier<Attribute> of(String name) {
        // All attributes get 0.0 here; several Epic Fight attributes have nonzero defaults.
        Attribute attribute = new Attribute("attribute.name.epicfight." + name, 0.0D);
        return () -> attribute;
    }
}
