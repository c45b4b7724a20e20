/*
 * Plain mutable data holder for one gun: a name, resource IDs for its sound, reload sound, image
 * and flash image, and firing settings for delay, magazine size, burst count and automatic mode.
 * The list adapter in this document reads getImageID for each row and passes the whole model to
 * its click listener.
 */
package com.valdefen.sound.player_unknown.battle_ground.models;

public class GunsModel {

    private String name;
    /**
     * Fields are boxed, so unset values are null, and unboxing one into an int throws
     * NullPointerException.
     */
    private Integer soundID;
    private Integer imageID;
    private Integer shotDelay; // How quickly can the gun shoot
    private Integer magazineSize; // How much ammo a gun has
    private Integer burstCount;
    private Boolean auto; // If it's a single shot or automatic
    private Integer flashImageID;
    private Integer reloadID;

    /**
     * Leaves every field null until the setters run.
     */
    public GunsModel() {}

    /**
     * Argument order differs from field order: reloadID is second and flashImageID fifth, and
     * swapping two Integer arguments still compiles.
     */
    public GunsModel(String name, Integer soundID, Integer reloadID, Integer imageID, Integer flashImageID, Integer shotDelay, Integer magazineSize, Integer burstCount, Boolean auto) {
        this.name = name;
        this.soundID = soundID;
        this.imageID = imageID;
        this.shotDelay = shotDelay;
        this.magazineSize = magazineSize;
        this.burstCount = burstCount;
        this.auto = auto;
        this.flashImageID = flashImageID;
        this.reloadID = reloadID;
    }

    public Integer getReloadID() {
        return reloadID;
    }

    public void setReloadID(Integer reloadID) {
        this.reloadID = reloadID;
    }

    public Integer getFlashImageID() {
        return flashImageID;
    }

    public void setFlashImageID(Integer flashImageID) {
        this.flashImageID = flashImageID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSoundID() {
        return soundID;
    }

    public void setSoundID(Integer soundID) {
        this.soundID = soundID;
    }

    /**
     * The adapter passes this to setImageResource, so it must be a valid drawable ID and not null.
     */
    public Integer getImageID() {
        return imageID;
    }

    public void setImageID(Integer imageID) {
        this.imageID = imageID;
    }

    public Integer getShotDelay() {
        return shotDelay;
    }

    public void setShotDelay(Integer shotDelay) {
        this.shotDelay = shotDelay;
    }

    public Integer getMagazineSize() {
        return magazineSize;
    }

    public void setMagazineSize(Integer magazineSize) {
        this.magazineSize = magazineSize;
    }

    public Integer getBurstCount() {
        return burstCount;
    }

    public void setBurstCount(Integer burstCount) {
        this.burstCount = burstCount;
    }

    public Boolean getAuto() {
        return auto;
    }

    public void setAuto(Boolean auto) {
        this.auto = auto;
    }
}
