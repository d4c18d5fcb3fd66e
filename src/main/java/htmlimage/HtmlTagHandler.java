package htmlimage;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.target.Target;

/**
 * Image getter for the mod's HTML: each <img> is loaded with Coil into the drawable handed to the
 * text, which is then set again so it shows.
 */
public final class HtmlTagHandler implements Html.ImageGetter {
  public final TextView textView;

  public HtmlTagHandler(TextView textView) {
    this.textView = textView;
  }

  @Override
  public Drawable getDrawable(String source) {
    LevelListDrawable holder = new LevelListDrawable();
    ImageRequest request = new ImageRequest.Builder(textView.getContext()).data(source).target(new Target() {
      @Override
      public void onStart(Drawable placeholder) {
      }

      @Override
      public void onError(Drawable error) {
      }

      @Override
      public void onSuccess(Drawable result) {
        holder.addLevel(1, 1, result);
        holder.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
        holder.setLevel(1);
        textView.setText(textView.getText());
      }
    }).build();
    Coil.imageLoader(textView.getContext()).enqueue(request);
    return holder;
  }
}
