package spaceship.login;

import com.kwai.emotion.data.CDNUrl;

import java.util.List;

import i.o.f.a.c_2;

/**
 * The profile is expected under userProfile. Fields missing from the JSON stay null.
 */
public class UserProfileWrapper {

    @c_2("userProfile")
    public UserProfile user;

    public static class UserProfile {

        @c_2("icons")
        public List<String> iconUrls;

        @c_2("constellation")
        public String constellation; //星座

        @c_2("signature")
        public String signature;

        @c_2("nickName")
        public String nickName;

        /**
         * gender and birthday are kept as raw strings, and no format is checked.
         */
        @c_2("gender")
        public String gender;

        /**
         * cdnIcons and icons are separate lists, and nothing here keeps them in step.
         */
        @c_2("cdnIcons")
        public List<CDNUrl> cdnIconList;

        @c_2("birthday")
        public String birthday;

        @c_2("locale")
        public String locale; // 地区

        @c_2("introduction")
        public String introduction;
    }
}
