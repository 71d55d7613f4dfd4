/*
 * Answer of the app-details request: a marquee text, a ContactDetails block and a BannerImage
 * block of up to three image strings. The field names keep the snake_case of the JSON keys because
 * they are matched by name; renaming a field would leave it null.
 */
package com.zenvonex.matka.responseclass;

/** App details: contacts and banners. */
public class DataApp extends BaseResponse<DataApp.Data> {
    public static class Data {
        private String banner_marquee;
        /**
         * Null when the answer has no contact_details object.
         */
        private ContactDetails contact_details;
        private BannerImage banner_image;

        public String getBanner_marquee() { return banner_marquee; }
        public ContactDetails getContact_details() { return contact_details; }
        public BannerImage getBanner_image() { return banner_image; }
    }

    public static class ContactDetails {
        private String mobile_no_1, telegram_channel_link, whatsapp_no, email_1;

        public String getMobile_no_1() { return mobile_no_1; }
        public String getTelegram_channel_link() { return telegram_channel_link; }
        public String getWhatsapp_no() { return whatsapp_no; }
        public String getEmail_1() { return email_1; }
    }

    public static class BannerImage {
        private String banner_img_1, banner_img_2, banner_img_3;

        public String getBanner_img_1() { return banner_img_1; }
        public String getBanner_img_2() { return banner_img_2; }
        public String getBanner_img_3() { return banner_img_3; }
    }
}
