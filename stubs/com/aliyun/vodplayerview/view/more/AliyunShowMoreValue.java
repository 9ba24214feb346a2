// Stands in for AliyunShowMoreValue of the old Aliyun player view demo (not served): the speed,
// volume and brightness the ShowMoreView starts from.
package com.aliyun.vodplayerview.view.more;

public class AliyunShowMoreValue {
    private SpeedValue speed;
    private int volume;
    private int screenBrightness;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }
}
