/*
 * Wraps a single FragmentManager, given at construction and used by every method, to replace, add,
 * remove and look up fragments by tag and to show or dismiss dialog fragments. The tag string also
 * serves as the back-stack name in add and showDialog. Because of this, getFragment and
 * removeDialogFragment can later find what those methods put in, and add first clears any earlier
 * fragment under the same tag.
 */
package cn.solnemex.utils;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentHelper {
	
	public FragmentHelper(FragmentManager fragmentManager){
		mFragmentManager = fragmentManager;
		
		// enableDebugLogging is a static switch, so this turns off support-library fragment
		// logging for every FragmentManager in the process, not only this one.
		FragmentManager.enableDebugLogging(false);
	}
	
	public boolean hasBackStackEntry(){
		int count = mFragmentManager.getBackStackEntryCount(); 
		return (count!=0);
	}
	
	public void replace(int resourceId, Fragment backStackFragment, String backStateName){		
		// Pops the top back-stack entry first, so the fragment being replaced does not stay on the
		// stack below the new one; the replace itself is not added to the back stack.
		if(hasBackStackEntry()){
			mFragmentManager.popBackStack();		
		}
		// A failed commit, such as one made after the host has saved its state, is only printed,
		// and the caller gets no signal.
		try{
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			ft.replace(resourceId, backStackFragment);
			ft.commit();
		} catch(Exception e){
			e.printStackTrace();
		}		
	}
	
	public void add(int container, Fragment fragment, String backStateName){
		// If a fragment already holds this tag, it is removed and the top back-stack entry is
		// popped before the new one is added under the same tag.
		Fragment mBackStackFragment = getFragment(backStateName);
		if(mBackStackFragment != null){
			remove(mBackStackFragment);
			mFragmentManager.popBackStack();
		}
		FragmentTransaction mFragmentTransition = mFragmentManager.beginTransaction();
		mFragmentTransition.add(container, fragment, backStateName);
		mFragmentTransition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// Back-stack name and tag are the same string, so pressing Back undoes this add.
		mFragmentTransition.addToBackStack(backStateName);
		mFragmentTransition.commit();
	}

	public void showDialog(Bundle arguments, DialogFragment dialogFragment) {
		dialogFragment.setArguments(arguments);
		// The class's simple name is both tag and back-stack name, so an older dialog of the same
		// class found under that tag is removed in the same transaction.
		String backStackName = dialogFragment.getClass().getSimpleName();
		FragmentTransaction fragmentTransition = mFragmentManager.beginTransaction();

		Fragment prev = mFragmentManager.findFragmentByTag(backStackName);
		if (prev != null) {
			fragmentTransition.remove(prev);
		}
		
		fragmentTransition.addToBackStack(backStackName);

		// show adds the dialog under the tag and commits the transaction, which is why no commit
		// appears here.
		dialogFragment.show(fragmentTransition, backStackName);
	}
	
	public void removeDialogFragment(String backStackName){
		Fragment dialogFragment = getFragment(backStackName);
		// Does nothing when no fragment has the tag or the fragment is not visible.
		if(dialogFragment != null && dialogFragment.isVisible()){
			FragmentTransaction fragmentTransition = mFragmentManager.beginTransaction();
			fragmentTransition.remove(dialogFragment);
			fragmentTransition.commit();
		}
	}

	public Fragment getFragment(String backStateName){
		return mFragmentManager.findFragmentByTag(backStateName);
	}	
	
	public void popBackStack(){
		mFragmentManager.popBackStack();
	}

	public void remove(Fragment fragment){
		FragmentTransaction fragmentTransition = mFragmentManager.beginTransaction();
		fragmentTransition.remove(fragment);
		fragmentTransition.commit();
	}
	private FragmentManager mFragmentManager;
}
