/*
 * Gson-mapped set of feature switches. Each initialiser is the value kept when the server omits
 * that key, so enableCodeAward, enableAudioManualSpeed and skipNewUserGuide default to true and
 * every other boolean defaults to false.
 */
package app.podcast.model;

import com.kuaishou.athena.model.ABTest;

import com.google.gson.annotations.SerializedName;

public class FeatureSwitches {

    @SerializedName("enableCodeAward")
    public boolean enableCodeAward = true;

    @SerializedName("enableSpecialEffects")
    public boolean enableSpecialEffects = false;

    @SerializedName("enableAudioManualSpeed")
    public boolean enableAudioManualSpeed = true;

    @SerializedName("enableRecentPlayList")
    public boolean enableRecentPlayList = false;

    @SerializedName("enableListEpisodeSummary")
    public boolean enableListEpisodeSummary = false;

    @SerializedName("enableQrScan")
    public boolean enableQrScan = false;

    @SerializedName("skipNewUserGuide")
    public boolean skipNewUserGuide = true;

    @SerializedName("enableNewUserSkipBeginning")
    public boolean enableNewUserSkipBeginning = false;

    @SerializedName("enableSkipLogin")
    public boolean enableSkipLogin = false;

    /**
     * abtest and propagandaVideoUrl have no initialiser and stay null when absent.
     */
    @SerializedName("abtest")
    public ABTest abtest;

    @SerializedName("propagandaVideoUrl")
    public String propagandaVideoUrl;

    @SerializedName("disablePersonalization")
    public boolean disablePersonalization = false;
}
