package delegate

/** A part of a fragment's work handed to another object (see base.BaseFragment.getFragmentDelegate). */
interface FragmentDelegate
