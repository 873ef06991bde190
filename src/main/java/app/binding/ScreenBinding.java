/*
 * Collects typed references to the views of the screen layout, plus two nested bindings for
 * included sections, so callers can reach each view through a field instead of searching by id.
 * inflate builds the tree from R.layout.screen, optionally appends it to a parent, and hands the
 * root to bind. bind looks up each id under that root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. When every lookup succeeds, bind passes
 * the results to the private constructor, which only stores them in final fields. getRoot returns
 * the root FrameLayout, which is the view a caller attaches or shows.
 */
package app.binding;

import android.view.LayoutInflater;
import app.ui.binding2.SectionBinding;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

import com.selridex.uicomponents.progress.ProgressLayout;

public final class ScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot. bind stores the
   * view it was given, cast to FrameLayout, so the layout's top element must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and is set once by the constructor. Callers can read the
   * views and change their state, but they cannot point a field at another view. Each one was
   * found by id somewhere under rootView.
   */
  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds a binding object, not a view. bind finds the view with id banner and wraps it in its own
   * binding, so the views inside that included part are reached through this object's fields.
   */
  @NonNull
  public final ToolbarItemBinding bannerBinding;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final CardView summaryPanel;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView summaryDetailText;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView summaryNote;

  /**
   * Checked state stays in the CheckBox views themselves; this class keeps no copy. Reading it
   * after a configuration change depends on the views, not on this binding.
   */
  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final CheckBox checkThree;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  /**
   * The only field declared as EditText. Callers get editable text methods from it without a cast.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconLabel;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusDetailText;

  @NonNull
  public final TextView statusNote;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextView footerOne;

  @NonNull
  public final TextView footerTwo;

  @NonNull
  public final TextView footerThree;

  @NonNull
  public final TextView footerFour;

  @NonNull
  public final TextView footerFive;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final RelativeLayout actionOne;

  @NonNull
  public final RelativeLayout actionTwo;

  @NonNull
  public final RelativeLayout actionThree;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView buttonTextTwo;

  @NonNull
  public final TextView buttonTextThree;

  /**
   * A view type from an external UI library. bind finds it by id exactly as it finds the platform
   * views, and the assignment checks that the found view is of this type.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView captionThree;

  /**
   * The cell fields are declared in three groups: five after firstCellRow, six after secondCellRow
   * and six after footerCellRow. bind checks only that each id exists under rootView, not that a
   * cell is really a child of the row declared before it.
   */
  @NonNull
  public final LinearLayout firstCellRow;

  @NonNull
  public final RelativeLayout firstCell;

  @NonNull
  public final RelativeLayout secondCell;

  @NonNull
  public final RelativeLayout thirdCell;

  @NonNull
  public final RelativeLayout fourthCell;

  @NonNull
  public final RelativeLayout fifthCell;

  @NonNull
  public final LinearLayout secondCellRow;

  @NonNull
  public final RelativeLayout sixthCell;

  @NonNull
  public final RelativeLayout seventhCell;

  @NonNull
  public final RelativeLayout eighthCell;

  @NonNull
  public final RelativeLayout ninthCell;

  @NonNull
  public final RelativeLayout tenthCell;

  @NonNull
  public final RelativeLayout eleventhCell;

  @NonNull
  public final LinearLayout footerCellRow;

  @NonNull
  public final RelativeLayout footerCellOne;

  @NonNull
  public final RelativeLayout footerCellTwo;

  @NonNull
  public final RelativeLayout footerCellThree;

  @NonNull
  public final RelativeLayout footerCellFour;

  @NonNull
  public final RelativeLayout footerCellFive;

  @NonNull
  public final RelativeLayout footerCellSix;

  @NonNull
  public final TextView infoOne;

  @NonNull
  public final TextView infoTwo;

  @NonNull
  public final TextView infoThree;

  @NonNull
  public final TextView infoFour;

  @NonNull
  public final TextView infoFive;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noticeDetailText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView rowOne;

  @NonNull
  public final TextView rowTwo;

  /**
   * Declared as TextView, so only TextView methods are available through this field. bind accepts
   * any TextView or subclass of it with this id.
   */
  @NonNull
  public final TextView inputSearch;

  @NonNull
  public final TextView rowthree;

  @NonNull
  public final TextView rowfour;

  @NonNull
  public final TextView disclaimerText;

  /**
   * A nested binding of the included layout with id section, built by that type's own bind method.
   * Its type comes from another package.
   */
  @NonNull
  public final SectionBinding sectionBinding;

  /**
   * The four divider fields are plain View, so bind accepts any view type carrying these ids. Only
   * visibility, size and similar View properties are reachable through them without a cast.
   */
  @NonNull
  public final View screenDividerOne;

  @NonNull
  public final View screenDividerTwo;

  @NonNull
  public final View screenDividerThree;

  @NonNull
  public final View screenDividerFour;

  /**
   * Only a reference to the WebView. Nothing in this class configures it or loads content, so all
   * of that is left to the caller.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView webCaption;

  @NonNull
  public final TextView webNote;

  @NonNull
  public final TextView webLabel;

  @NonNull
  public final TextView webHint;

  @NonNull
  public final TextView webFooter;

  /**
   * Private, so instances come only from bind, either directly or through inflate. The parameter
   * order must match the argument list in bind's return statement. Many parameters share the type
   * TextView, so swapping two arguments there would still compile and silently attach the wrong
   * views to the fields.
   */
  private ScreenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout topRow,
      @NonNull LinearLayout middleRow, @NonNull LinearLayout bottomRow,
      @NonNull RelativeLayout headerLayout, @NonNull TextView title,
      @NonNull TextView subtitleText, @NonNull ToolbarItemBinding bannerBinding,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView locationText,
      @NonNull CardView summaryPanel, @NonNull TextView summaryText,
      @NonNull TextView summaryDetailText, @NonNull TextView summaryLabel,
      @NonNull TextView summaryNote, @NonNull CheckBox checkOne, @NonNull CheckBox checkTwo,
      @NonNull CheckBox checkThree, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull EditText inputField, @NonNull CardView detailsCard, @NonNull ImageView icon,
      @NonNull TextView iconLabel, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn, @NonNull TextView statusText,
      @NonNull TextView statusDetailText, @NonNull TextView statusNote,
      @NonNull CardView footerCard, @NonNull TextView footerOne, @NonNull TextView footerTwo,
      @NonNull TextView footerThree, @NonNull TextView footerFour, @NonNull TextView footerFive,
      @NonNull RelativeLayout bannerLayout, @NonNull LinearLayout actionRow,
      @NonNull RelativeLayout actionOne, @NonNull RelativeLayout actionTwo,
      @NonNull RelativeLayout actionThree, @NonNull TextView actionText,
      @NonNull LinearLayoutCompat buttonBar, @NonNull TextView buttonText,
      @NonNull TextView buttonTextTwo, @NonNull TextView buttonTextThree,
      @NonNull ProgressLayout progressLayout, @NonNull TextView captionOne,
      @NonNull TextView captionTwo, @NonNull TextView captionThree,
      @NonNull LinearLayout firstCellRow, @NonNull RelativeLayout firstCell,
      @NonNull RelativeLayout secondCell, @NonNull RelativeLayout thirdCell,
      @NonNull RelativeLayout fourthCell, @NonNull RelativeLayout fifthCell,
      @NonNull LinearLayout secondCellRow, @NonNull RelativeLayout sixthCell,
      @NonNull RelativeLayout seventhCell, @NonNull RelativeLayout eighthCell,
      @NonNull RelativeLayout ninthCell, @NonNull RelativeLayout tenthCell,
      @NonNull RelativeLayout eleventhCell, @NonNull LinearLayout footerCellRow,
      @NonNull RelativeLayout footerCellOne, @NonNull RelativeLayout footerCellTwo,
      @NonNull RelativeLayout footerCellThree, @NonNull RelativeLayout footerCellFour,
      @NonNull RelativeLayout footerCellFive, @NonNull RelativeLayout footerCellSix,
      @NonNull TextView infoOne, @NonNull TextView infoTwo, @NonNull TextView infoThree,
      @NonNull TextView infoFour, @NonNull TextView infoFive, @NonNull TextView noticeText,
      @NonNull TextView noticeDetailText, @NonNull TextView hintText, @NonNull ImageView photo,
      @NonNull TextView rowOne, @NonNull TextView rowTwo, @NonNull TextView inputSearch,
      @NonNull TextView rowthree, @NonNull TextView rowfour, @NonNull TextView disclaimerText,
      @NonNull SectionBinding sectionBinding, @NonNull View screenDividerOne,
      @NonNull View screenDividerTwo, @NonNull View screenDividerThree,
      @NonNull View screenDividerFour, @NonNull WebView webView, @NonNull TextView webCaption,
      @NonNull TextView webNote, @NonNull TextView webLabel, @NonNull TextView webHint,
      @NonNull TextView webFooter) {
    // Plain field assignments with no checks or copies. The constructor relies on bind having
    // already rejected every missing id.
    this.rootView = rootView;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.headerLayout = headerLayout;
    this.title = title;
    this.subtitleText = subtitleText;
    this.bannerBinding = bannerBinding;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.summaryPanel = summaryPanel;
    this.summaryText = summaryText;
    this.summaryDetailText = summaryDetailText;
    this.summaryLabel = summaryLabel;
    this.summaryNote = summaryNote;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.contentLayout = contentLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.inputField = inputField;
    this.detailsCard = detailsCard;
    this.icon = icon;
    this.iconLabel = iconLabel;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.statusText = statusText;
    this.statusDetailText = statusDetailText;
    this.statusNote = statusNote;
    this.footerCard = footerCard;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.footerThree = footerThree;
    this.footerFour = footerFour;
    this.footerFive = footerFive;
    this.bannerLayout = bannerLayout;
    this.actionRow = actionRow;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.actionText = actionText;
    this.buttonBar = buttonBar;
    this.buttonText = buttonText;
    this.buttonTextTwo = buttonTextTwo;
    this.buttonTextThree = buttonTextThree;
    this.progressLayout = progressLayout;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.firstCellRow = firstCellRow;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.fifthCell = fifthCell;
    this.secondCellRow = secondCellRow;
    this.sixthCell = sixthCell;
    this.seventhCell = seventhCell;
    this.eighthCell = eighthCell;
    this.ninthCell = ninthCell;
    this.tenthCell = tenthCell;
    this.eleventhCell = eleventhCell;
    this.footerCellRow = footerCellRow;
    this.footerCellOne = footerCellOne;
    this.footerCellTwo = footerCellTwo;
    this.footerCellThree = footerCellThree;
    this.footerCellFour = footerCellFour;
    this.footerCellFive = footerCellFive;
    this.footerCellSix = footerCellSix;
    this.infoOne = infoOne;
    this.infoTwo = infoTwo;
    this.infoThree = infoThree;
    this.infoFour = infoFour;
    this.infoFive = infoFive;
    this.noticeText = noticeText;
    this.noticeDetailText = noticeDetailText;
    this.hintText = hintText;
    this.photo = photo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.inputSearch = inputSearch;
    this.rowthree = rowthree;
    this.rowfour = rowfour;
    this.disclaimerText = disclaimerText;
    this.sectionBinding = sectionBinding;
    this.screenDividerOne = screenDividerOne;
    this.screenDividerTwo = screenDividerTwo;
    this.screenDividerThree = screenDividerThree;
    this.screenDividerFour = screenDividerFour;
    this.webView = webView;
    this.webCaption = webCaption;
    this.webNote = webNote;
    this.webLabel = webLabel;
    this.webHint = webHint;
    this.webFooter = webFooter;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type FrameLayout. Callers get the
   * layout's root without a cast; for example, they add it to a container or pass it as an
   * activity's content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view tree for R.layout.screen and returns its binding in one step. The parent may
   * be null only when attachToParent is false, because attaching dereferences it. For example,
   * inflate(inflater, container, true) builds the tree and appends its root as the last child of
   * container, then returns a binding whose getRoot is that new root, not container.
   */
  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. The parent, when given, then only supplies
    // layout parameters for the root, and the call returns the inflated root itself rather than
    // the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.screen, parent, false);
    // Attaching is done by hand after inflation, and only when the caller asks for it. When a
    // parent is given and attachToParent is false, the root stays detached, and the caller must
    // add it somewhere before it can be shown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, but lookups search only under root. Adding root to the parent
    // does not change which views bind can find.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView, top to bottom in the order written below, and stops
   * at the first one missing. No partial binding is ever returned: either all ids resolve and a
   * new instance comes back, or the method throws. Each call does a fresh set of searches, so
   * callers usually keep the result instead of binding the same tree again.
   */
  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id being looked up when a break happens is
    // still readable after the block, where it is turned into a resource name for the error.
    int id;
    // Labeled block used as an early exit: every break missingId jumps straight to the code after
    // the block. The only way to finish the block normally is the return at its end. The label and
    // the later local String share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup, never after, so on a break it always holds the id that
      // failed. With topRow missing, for example, the search ends here, and the error names topRow
      // even if later ids are also absent.
      id = R.id.topRow;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
      // itself. Its result is assigned to a typed local, so a view that has this id but the wrong
      // class fails with a ClassCastException here, not with the missing-id error.
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.middleRow;
      LinearLayout middleRow = ViewBindings.findChildViewById(rootView, id);
      if (middleRow == null) {
        break missingId;
      }

      id = R.id.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Looked up as a plain View because its contents are handled by the nested binding below,
      // not by this class.
      id = R.id.banner;
      View bannerBinding = ViewBindings.findChildViewById(rootView, id);
      if (bannerBinding == null) {
        break missingId;
      }
      // Called at once, before the remaining lookups, so anything that nested bind throws
      // propagates out of this method unchanged. Only null results from the lookups here are
      // routed through the label.
      ToolbarItemBinding binding_bannerBinding = ToolbarItemBinding.bind(bannerBinding);

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.summaryPanel;
      CardView summaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (summaryPanel == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.summaryDetailText;
      TextView summaryDetailText = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetailText == null) {
        break missingId;
      }

      id = R.id.summaryLabel;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.summaryNote;
      TextView summaryNote = ViewBindings.findChildViewById(rootView, id);
      if (summaryNote == null) {
        break missingId;
      }

      id = R.id.checkOne;
      CheckBox checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.checkTwo;
      CheckBox checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.checkThree;
      CheckBox checkThree = ViewBindings.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      // A ConstraintLayout lookup follows the same pattern as the others. Whether it sits inside a
      // card or a row is set by the layout resource, not checked here.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      CardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconLabel;
      TextView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.leftColumn;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.rightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusDetailText;
      TextView statusDetailText = ViewBindings.findChildViewById(rootView, id);
      if (statusDetailText == null) {
        break missingId;
      }

      id = R.id.statusNote;
      TextView statusNote = ViewBindings.findChildViewById(rootView, id);
      if (statusNote == null) {
        break missingId;
      }

      id = R.id.footerCard;
      CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = R.id.footerOne;
      TextView footerOne = ViewBindings.findChildViewById(rootView, id);
      if (footerOne == null) {
        break missingId;
      }

      id = R.id.footerTwo;
      TextView footerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTwo == null) {
        break missingId;
      }

      id = R.id.footerThree;
      TextView footerThree = ViewBindings.findChildViewById(rootView, id);
      if (footerThree == null) {
        break missingId;
      }

      id = R.id.footerFour;
      TextView footerFour = ViewBindings.findChildViewById(rootView, id);
      if (footerFour == null) {
        break missingId;
      }

      id = R.id.footerFive;
      TextView footerFive = ViewBindings.findChildViewById(rootView, id);
      if (footerFive == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.actionOne;
      RelativeLayout actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = R.id.actionTwo;
      RelativeLayout actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

      id = R.id.actionThree;
      RelativeLayout actionThree = ViewBindings.findChildViewById(rootView, id);
      if (actionThree == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.buttonTextTwo;
      TextView buttonTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextTwo == null) {
        break missingId;
      }

      id = R.id.buttonTextThree;
      TextView buttonTextThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextThree == null) {
        break missingId;
      }

      // The third-party progress view is found and type-checked like the platform views. A layout
      // that uses another class under this id fails at this assignment.
      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.captionOne;
      TextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.captionTwo;
      TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.captionThree;
      TextView captionThree = ViewBindings.findChildViewById(rootView, id);
      if (captionThree == null) {
        break missingId;
      }

      id = R.id.firstCellRow;
      LinearLayout firstCellRow = ViewBindings.findChildViewById(rootView, id);
      if (firstCellRow == null) {
        break missingId;
      }

      id = R.id.firstCell;
      RelativeLayout firstCell = ViewBindings.findChildViewById(rootView, id);
      if (firstCell == null) {
        break missingId;
      }

      id = R.id.secondCell;
      RelativeLayout secondCell = ViewBindings.findChildViewById(rootView, id);
      if (secondCell == null) {
        break missingId;
      }

      id = R.id.thirdCell;
      RelativeLayout thirdCell = ViewBindings.findChildViewById(rootView, id);
      if (thirdCell == null) {
        break missingId;
      }

      id = R.id.fourthCell;
      RelativeLayout fourthCell = ViewBindings.findChildViewById(rootView, id);
      if (fourthCell == null) {
        break missingId;
      }

      id = R.id.fifthCell;
      RelativeLayout fifthCell = ViewBindings.findChildViewById(rootView, id);
      if (fifthCell == null) {
        break missingId;
      }

      id = R.id.secondCellRow;
      LinearLayout secondCellRow = ViewBindings.findChildViewById(rootView, id);
      if (secondCellRow == null) {
        break missingId;
      }

      id = R.id.sixthCell;
      RelativeLayout sixthCell = ViewBindings.findChildViewById(rootView, id);
      if (sixthCell == null) {
        break missingId;
      }

      id = R.id.seventhCell;
      RelativeLayout seventhCell = ViewBindings.findChildViewById(rootView, id);
      if (seventhCell == null) {
        break missingId;
      }

      id = R.id.eighthCell;
      RelativeLayout eighthCell = ViewBindings.findChildViewById(rootView, id);
      if (eighthCell == null) {
        break missingId;
      }

      id = R.id.ninthCell;
      RelativeLayout ninthCell = ViewBindings.findChildViewById(rootView, id);
      if (ninthCell == null) {
        break missingId;
      }

      id = R.id.tenthCell;
      RelativeLayout tenthCell = ViewBindings.findChildViewById(rootView, id);
      if (tenthCell == null) {
        break missingId;
      }

      id = R.id.eleventhCell;
      RelativeLayout eleventhCell = ViewBindings.findChildViewById(rootView, id);
      if (eleventhCell == null) {
        break missingId;
      }

      id = R.id.footerCellRow;
      LinearLayout footerCellRow = ViewBindings.findChildViewById(rootView, id);
      if (footerCellRow == null) {
        break missingId;
      }

      id = R.id.footerCellOne;
      RelativeLayout footerCellOne = ViewBindings.findChildViewById(rootView, id);
      if (footerCellOne == null) {
        break missingId;
      }

      id = R.id.footerCellTwo;
      RelativeLayout footerCellTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerCellTwo == null) {
        break missingId;
      }

      id = R.id.footerCellThree;
      RelativeLayout footerCellThree = ViewBindings.findChildViewById(rootView, id);
      if (footerCellThree == null) {
        break missingId;
      }

      id = R.id.footerCellFour;
      RelativeLayout footerCellFour = ViewBindings.findChildViewById(rootView, id);
      if (footerCellFour == null) {
        break missingId;
      }

      id = R.id.footerCellFive;
      RelativeLayout footerCellFive = ViewBindings.findChildViewById(rootView, id);
      if (footerCellFive == null) {
        break missingId;
      }

      id = R.id.footerCellSix;
      RelativeLayout footerCellSix = ViewBindings.findChildViewById(rootView, id);
      if (footerCellSix == null) {
        break missingId;
      }

      id = R.id.infoOne;
      TextView infoOne = ViewBindings.findChildViewById(rootView, id);
      if (infoOne == null) {
        break missingId;
      }

      id = R.id.infoTwo;
      TextView infoTwo = ViewBindings.findChildViewById(rootView, id);
      if (infoTwo == null) {
        break missingId;
      }

      id = R.id.infoThree;
      TextView infoThree = ViewBindings.findChildViewById(rootView, id);
      if (infoThree == null) {
        break missingId;
      }

      id = R.id.infoFour;
      TextView infoFour = ViewBindings.findChildViewById(rootView, id);
      if (infoFour == null) {
        break missingId;
      }

      id = R.id.infoFive;
      TextView infoFive = ViewBindings.findChildViewById(rootView, id);
      if (infoFive == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.noticeDetailText;
      TextView noticeDetailText = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rowOne;
      TextView rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      TextView rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // Declared as TextView, so an EditText or any other TextView subclass with this id passes
      // the assignment.
      id = R.id.inputSearch;
      TextView inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.rowthree;
      TextView rowthree = ViewBindings.findChildViewById(rootView, id);
      if (rowthree == null) {
        break missingId;
      }

      id = R.id.rowfour;
      TextView rowfour = ViewBindings.findChildViewById(rootView, id);
      if (rowfour == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // The second include is handled like banner: it is found as a plain View, null-checked, then
      // wrapped by its own binding type.
      id = R.id.section;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      // Like the banner binding, any exception from this nested bind passes through, and the
      // remaining ids after it are not searched.
      SectionBinding binding_sectionBinding = SectionBinding.bind(sectionBinding);

      // Divider lookups need no narrower type, so the only failure possible here is a missing id.
      id = R.id.screenDividerOne;
      View screenDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (screenDividerOne == null) {
        break missingId;
      }

      id = R.id.screenDividerTwo;
      View screenDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (screenDividerTwo == null) {
        break missingId;
      }

      id = R.id.screenDividerThree;
      View screenDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (screenDividerThree == null) {
        break missingId;
      }

      id = R.id.screenDividerFour;
      View screenDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (screenDividerFour == null) {
        break missingId;
      }

      // Reaching this lookup means every earlier id resolved; only the web-related ids remain to
      // check.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webCaption;
      TextView webCaption = ViewBindings.findChildViewById(rootView, id);
      if (webCaption == null) {
        break missingId;
      }

      id = R.id.webNote;
      TextView webNote = ViewBindings.findChildViewById(rootView, id);
      if (webNote == null) {
        break missingId;
      }

      id = R.id.webLabel;
      TextView webLabel = ViewBindings.findChildViewById(rootView, id);
      if (webLabel == null) {
        break missingId;
      }

      id = R.id.webHint;
      TextView webHint = ViewBindings.findChildViewById(rootView, id);
      if (webHint == null) {
        break missingId;
      }

      // Last required id. If it resolves, the block ends by constructing the binding; if not, the
      // code after the block reports webFooter.
      id = R.id.webFooter;
      TextView webFooter = ViewBindings.findChildViewById(rootView, id);
      if (webFooter == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout comes only after all lookups succeed. A root of
      // another type passes every id check and then fails here with a ClassCastException. The two
      // nested bindings are passed where their views would otherwise go.
      return new ScreenBinding((FrameLayout) rootView, topRow, middleRow, bottomRow,
          headerLayout, title, subtitleText, binding_bannerBinding, dateText, timeText,
          locationText, summaryPanel, summaryText, summaryDetailText, summaryLabel, summaryNote,
          checkOne, checkTwo, checkThree, contentLayout, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, inputField, detailsCard, icon, iconLabel, leftColumn,
          rightColumn, statusText, statusDetailText, statusNote, footerCard, footerOne,
          footerTwo, footerThree, footerFour, footerFive, bannerLayout, actionRow, actionOne,
          actionTwo, actionThree, actionText, buttonBar, buttonText, buttonTextTwo,
          buttonTextThree, progressLayout, captionOne, captionTwo, captionThree, firstCellRow,
          firstCell, secondCell, thirdCell, fourthCell, fifthCell, secondCellRow, sixthCell,
          seventhCell, eighthCell, ninthCell, tenthCell, eleventhCell, footerCellRow,
          footerCellOne, footerCellTwo, footerCellThree, footerCellFour, footerCellFive,
          footerCellSix, infoOne, infoTwo, infoThree, infoFour, infoFive, noticeText,
          noticeDetailText, hintText, photo, rowOne, rowTwo, inputSearch, rowthree, rowfour,
          disclaimerText, binding_sectionBinding, screenDividerOne, screenDividerTwo,
          screenDividerThree, screenDividerFour, webView, webCaption, webNote, webLabel, webHint,
          webFooter);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into a readable name of the form package:id/entry, so the message shows the id's
    // name, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example one ending in
    // id/webFooter when only that view is absent. No instance is created, and the caller's view
    // tree is left as it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
