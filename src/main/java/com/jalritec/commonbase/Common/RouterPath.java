/*
 * Defines the page route paths as string constants in one nested class. Each path is the private
 * "/home" prefix joined with a page segment, for example "/home" + "/register" gives
 * "/home/register". Every segment here differs from the others, so no two constants share a path.
 * The class holds only values; nothing in it navigates or checks a route.
 */
package com.jalritec.commonbase.Common;

public class RouterPath {

    /**
     * Container for the route constants; the lowercase name is used as it stands, so callers write
     * RouterPath.register.PAGER_REGISTER.
     */
    public static class register {
        /**
         * Shared prefix for every path below. These are compile-time constants, so Java copies
         * each joined value into the calling classes; after changing this prefix, those callers
         * must be recompiled to see the new paths.
         */
        private static final String NINE = "/home";
        //个人信息首页
        public static final String PAGER_SELF_INFO = NINE + "/QuestionWithInfo";
        //注册
        public static final String PAGER_REGISTER = NINE + "/register";
        //mbti测评结果页面
        public static final String PAGER_QUESTION_MBTI_RESULT = NINE + "/MbtiResultActivity";
        //1/6问题1
        public static final String PAGER_INPUT_NAME = NINE + "/InputNameActivity";
        //2/6问题2
        public static final String PAGER_INPUT_AGE = NINE + "/AgeActivity";
        //3/6问题3
        public static final String PAGER_GENDER_HOPE = NINE + "/QuestionWithHopeGender";
        //家乡
        public static final String PAGER_HOME_TOWN = NINE + "/QuestionWithHometown";
        /**
         * Ten numbered question pages. The number in each constant name matches its path segment;
         * for example, PAGER_QUESTION_FOUR resolves to "/home/QuestionFour".
         */
        public static final String PAGER_QUESTION_ONE = NINE + "/QuestionOne";
        public static final String PAGER_QUESTION_TWO = NINE + "/QuestionTwo";
        public static final String PAGER_QUESTION_THREE = NINE + "/QuestionThree";
        public static final String PAGER_QUESTION_FOUR = NINE + "/QuestionFour";
        public static final String PAGER_QUESTION_FIVE = NINE + "/QuestionFive";
        public static final String PAGER_QUESTION_SIX = NINE + "/QuestionSix";
        public static final String PAGER_QUESTION_SEVEN = NINE + "/QuestionSeven";
        public static final String PAGER_QUESTION_EIGHT = NINE + "/QuestionEight";
        public static final String PAGER_QUESTION_NINE = NINE + "/QuestionNine";
        public static final String PAGER_QUESTION_TEN = NINE + "/QuestionTen";
        //个人信息
        //身高
        public static final String PAGER_GENDER_HEIGHT = NINE + "/QuestionWithHeight";
        //所在地
        public static final String PAGER_HOME = NINE + "/QuestionHomeActivity";
        //邀请码
        public static final String PAGER_INVITE = NINE + "/InviteCodeActivity";
        //电子邮箱
        public static final String PAGER_INPUT_EMAIL = NINE + "/InputEmailActivity";
        //职业类别
        public static final String PAGER_WORK_POWER = NINE + "/QuestionWithSuperPower";
        //行业
        public static final String PAGER_WORK = NINE + "/QuestionWithWork";
        //年收入
        public static final String PAGER_SALARY = NINE + "/QuestionWithAnnualSalary";
        //吸烟习惯
        public static final String PAGER_SMOKE = NINE + "/QuestionWithSmoke";
        //饮酒
        public static final String PAGER_ALCOHOL = NINE + "/QuestionConsumeAlcohol";
        //社交习惯
        public static final String PAGER_SOCIAL = NINE + "/QuestionWithSocial";
        //星座
        public static final String PAGER_ASTROLOGY = NINE + "/QuestionWithAstrology";
        //学历
        public static final String PAGER_EDUCATION = NINE + "/QuestionWithEducation";
        //关注更多
        public static final String PAGER_FOCUS_MORE = NINE + "/QuestionWithFocusMore";
        /**
         * Variant of PAGER_FOCUS_MORE with its own segment, so the two pages stay separate routes.
         */
        public static final String PAGER_FOCUS_MORE_HOPE = NINE + "/QuestionWithFocusMoreHope";
        //性别
        public static final String PAGER_GENDER = NINE + "/QuestionWithGender";
        //看法
        public static final String PAGER_DESC_SELF = NINE + "/QuestionWithDescribeYourself";
        //欣赏
        public static final String PAGER_APPRECIATE = NINE + "/QuestionWithAppreciate";
        //第一约会
        public static final String PAGER_FIRST_DATE = NINE + "/QuestionWithFirstDate";
        //回忆
        public static final String PAGER_MEMORY = NINE + "/QuestionWithMemory";
        //整体幸福
        public static final String PAGER_FEEL_IN_LIFE = NINE + "/QuestionWithFeelInLife";
        //个人标签
        public static final String PAGER_LABEL = NINE + "/QuestionWithLabelActivity";
        //学校名字
        public static final String PAGER_SCHOOL_NAME = NINE + "/QuestionWithSchoolName";
        //拍照
        public static final String PAGE_BEFORE_TAKE_PHOTO = NINE + "/BeforeTakePhotoActivity";
        /**
         * The PAGE_ and PAGER_ prefixes on these names differ, but both kinds of path are built
         * the same way from the shared prefix.
         */
        public static final String PAGER_TAKE_PHOTO = NINE + "/TakePhotoActivity";
        //照片页(注册)
        public static final String PAGE_REGISTER_QUESTION_ONE = NINE + "/RegisterQuestionOneActivity";
        /**
         * Continues the registration photo-page series begun by PAGE_REGISTER_QUESTION_ONE; the
         * path differs only in the number word.
         */
        public static final String PAGE_REGISTER_QUESTION_TWO = NINE + "/RegisterQuestionTwoActivity";
        public static final String PAGE_REGISTER_QUESTION_THREE = NINE + "/RegisterQuestionThreeActivity";
        //照片页（注册）
        public static final String PAGER_QUESTION_ELEVEN = NINE + "/QuestionEleven";
        /**
         * Numbering continues from ELEVEN in the same "/home/Question..." form as the ten pages
         * above.
         */
        public static final String PAGER_QUESTION_TWELVE = NINE + "/QuestionTwelve";
        //首页
        public static final String PAGER_HOME_ACTIVITY = NINE + "/HomePageActivity";
        //照片上传活动
        public static final String PAGER_PHOTO_UPLOAD = NINE + "/PhotoUploadActivity";
        //身份证照片上传
        public static final String PAGER_UPLOAD_ID_CARD = NINE + "/UploadIdCardActivity";
        //从哪里听见我们
        public static final String PAGER_HEAR_US = NINE + "/ActivityHearUs";

    }

}
