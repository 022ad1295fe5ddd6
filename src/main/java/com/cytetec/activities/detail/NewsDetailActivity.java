/*
 * Shows one news post: its name as the title, its image, and its description inside a styled HTML
 * page in a WebView. The post comes from a static field, which must be set before the activity
 * starts.
 */
package com.cytetec.activities.detail;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageButton;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.models.request.Post;
import com.cytetec.tools.S;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsDetailActivity extends AppCompatActivity
{
    /**
     * Static and read in onCreate, so a null value here makes onCreate throw.
     */
    public static Post post;

    @BindView(R.id.backbuttoncard) ImageButton backbutton;
    @BindView(R.id.newsTitle) TextView newsTitle;
    @BindView(R.id.webview) WebView webview;
    @BindView(R.id.newsImg) ImageView newsImg;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        ButterKnife.bind(this);

        backbutton.setOnClickListener(v -> onBackPressed());
        newsTitle.setText(post.getName());
        SimpleDateFormat sdf = new SimpleDateFormat("dd LLL yyyy", Locale.forLanguageTag("tr"));

        // The image URL is handed to the app's shared loader together with the target view.
        S.loadImage(post.getImage(), newsImg);
        // The template embeds a font from the assets folder, which only resolves because of the
        // base URL used when loading. {{body}} is the spot where the post text goes.
        String htmlTemplate = "<meta name=viewport content=initial-scale=1.0 />\n" +
                "        <html>\n" +
                "            <head>\n" +
                "                <style>\n" +
                "                @font-face {\n" +
                "                    font-family: 'DMSans';\n" +
                "                    src: url(\"file:///android_asset/fonts/dmsans_regular.ttf\") format('truetype');\n" +
                "                }\n" +
                "    \n" +
                "                body{font-size:15px;font-family:DMSans;}\n" +
                "                img {max-width:"+"{{screenWidth}}"+";width:auto;height:auto;background: url(https://media.giphy.com/media/3oEjI6SIIHBdRxXI40/giphy.gif);} p.center{margin-left:0; margin-right:0; text-align:justify;}\n" +
                "                </style>\n" +
                "            </head>\n" +
                "            <body>\n" +
                "            {{body}}\n" +
                "            </body>\n" +
                "        </html>";

        String html = htmlTemplate
                .replace("{{body}}", post.getDesc())
                .replace("\uf0b7",  "</br></br>")
                .replace("\r\n",  "</br></br>")
                ;
        // Loaded as UTF-8 text/html data with the assets folder as its base, so the font loads.
        webview.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);

    }

}
