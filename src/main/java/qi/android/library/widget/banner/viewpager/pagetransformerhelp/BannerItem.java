/*
 * Holds one banner page: data goes unchanged to the image loader, and title feeds the banner's
 * title text.
 */
package qi.android.library.widget.banner.viewpager.pagetransformerhelp;

public class BannerItem {
    Object data;//数据（图片地址）
    String title;

    public BannerItem() {
    }

    public BannerItem(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

}
