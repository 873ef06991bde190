/*
 * Gives typed access to coach_picker's one required view, coachList. inflate attaches the layout
 * to a parent and binds that parent. bind on its own fits a view that already holds the list, and
 * it throws, naming the ID, when the list is absent.
 */
package fx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the coach_picker layout.
 */
public final class CoachPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView coachList;

  private CoachPickerBinding(@NonNull View rootView, @NonNull RecyclerView coachList) {
    this.rootView = rootView;
    this.coachList = coachList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent fails here with its name in the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so getRoot later returns that same parent.
    inflater.inflate(R.layout.coach_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static CoachPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coachList;
      RecyclerView coachList = ViewBindings.findChildViewById(rootView, id);
      if (coachList == null) {
        break missingId;
      }

      return new CoachPickerBinding(rootView, coachList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
