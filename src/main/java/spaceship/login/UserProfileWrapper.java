/*
 * Gson model for a response whose userProfile object maps to the nested UserProfile: text fields
 * for nickname, gender, signature, birthday, constellation, locale and introduction, plus icon
 * lists.
 */
package spaceship.login;

import com.kwai.emotion.data.CDNUrl;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserProfileWrapper {

    @SerializedName("userProfile")
    public UserProfile user;

    public static class UserProfile {

        /**
         * Icons arrive twice, as plain URL strings here and as CDNUrl entries under cdnIcons; the
         * two lists are filled independently.
         */
        @SerializedName("icons")
        public List<String> iconUrls;

        @SerializedName("constellation")
        public String constellation; //星座

        @SerializedName("signature")
        public String signature;

        @SerializedName("nickName")
        public String nickName;

        @SerializedName("gender")
        public String gender;

        @SerializedName("cdnIcons")
        public List<CDNUrl> cdnIconList;

        @SerializedName("birthday")
        public String birthday;

        @SerializedName("locale")
        public String locale; // 地区

        @SerializedName("introduction")
        public String introduction;
    }
}
