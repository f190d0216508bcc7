package net.norlazo.mcea.entity_patch;

import forge.net.conczin.mca.entity.VillagerEntityMCA;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

/**
 * Epic Fight's humanoid mob patch for one MCA villager, created by the factory registered in
 * MinecraftComesEpiclyAlive.
 */
public class MCAVillagerEntityPatch extends HumanoidMobPatch<VillagerEntityMCA> {
    public MCAVillagerEntityPatch(VillagerEntityMCA villager) {
        this.original = villager;
    }
}
