/*
 * Binds the activity_refunds layout. inflate creates the tree, and bind collects a fragment
 * container, a toolbar and an included progress overlay from under a ConstraintLayout root. The
 * overlay is found as a plain view and then wrapped in its own FrameBinding, so callers reach its
 * inner views through progressOverlay. The one-argument inflate is the shortcut that attaches to
 * no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.firstgreatwestern.R;

import app.ui.binding.FrameBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundsActivityBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootLayout;

   @NonNull
   public final FragmentContainerView navHostFragment;

   /**
    * progressOverlay holds a nested binding built from the view found under R.id.progressOverlay,
    * not the view itself.
    */
   @NonNull
   public final FrameBinding progressOverlay;

   @NonNull
   public final Toolbar toolbar;

   private RefundsActivityBinding(@NonNull ConstraintLayout rootView,
       @NonNull FragmentContainerView navHostFragment, @NonNull FrameBinding progressOverlay,
       @NonNull Toolbar toolbar) {
     this.rootLayout = rootView;
     this.navHostFragment = navHostFragment;
     this.progressOverlay = progressOverlay;
     this.toolbar = toolbar;
   }

   @NonNull
   public ConstraintLayout getRoot() {
     return rootLayout;
   }

   @NonNull
   public static RefundsActivityBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes a null parent with attachToParent false, so the attach branch is never taken and no
     // parent is needed.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RefundsActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_refunds, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RefundsActivityBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = R.id.navHostFragment;
       FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
       if (navHostFragment == null) {
         break missingId;
       }

       id = R.id.progressOverlay;
       View _viewprogressOverlay = ViewBindings.findChildViewById(rootView, id);
       if (_viewprogressOverlay == null) {
         break missingId;
       }
       // FrameBinding.bind runs only after the null check, so it never receives null. Anything it
       // throws surfaces before the toolbar is looked up.
       FrameBinding progressOverlay = FrameBinding.bind(_viewprogressOverlay);

       id = R.id.toolbar;
       Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       // The root cast to ConstraintLayout runs last, after all three children were found.
       return new RefundsActivityBinding((ConstraintLayout) rootView, navHostFragment,
           progressOverlay, toolbar);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
