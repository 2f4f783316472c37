/*
 * Binds CreditLifeActivity's title bar and banner to its fields and routes clicks on four views to
 * the activity's onClick. It keeps those four views so unbind can detach them. The one-argument
 * constructor binds against the window's decor view, so the layout must already be set.
 */
package com.altevia.cp.main.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevia.cp.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.altevia.cp.view.TitleBar;

public class CreditLifeActivity_ViewBinding implements Unbinder {
	private CreditLifeActivity target;
	private View lifeBillButton;
	private View qbButton;
	private View gameButton;
	private View backButton;

	@UiThread
	public CreditLifeActivity_ViewBinding(CreditLifeActivity target) {
		// Uses the whole window as the search root, so this runs only after the activity's content
		// view exists.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CreditLifeActivity_ViewBinding(CreditLifeActivity target, View source) {
		this.target = target;

		target.lifeTitle = Utils.findRequiredViewAsType(source, R.id.life_title, "field 'lifeTitle'", TitleBar.class);
		// ConvenientBanner is checked by its raw class, so the AdvertInfo type argument is not
		// verified.
		target.lifeBanner = Utils.findRequiredViewAsType(source, R.id.life_banner, "field 'lifeBanner'", ConvenientBanner.class);
		View view;
		view = Utils.findRequiredView(source, R.id.life_lifebill, "method 'onClick'");
		lifeBillButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.life_qb, "method 'onClick'");
		qbButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.life_game, "method 'onClick'");
		gameButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_life_white, "method 'onClick'");
		// backButton holds iv_life_white, which onClick maps to the LifeNoteActivity entry.
		backButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CreditLifeActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lifeTitle = null;
		target.lifeBanner = null;

		// Listeners are removed before the references, so no click reaches the activity after
		// unbinding.
		lifeBillButton.setOnClickListener(null);
		lifeBillButton = null;
		qbButton.setOnClickListener(null);
		qbButton = null;
		gameButton.setOnClickListener(null);
		gameButton = null;
		backButton.setOnClickListener(null);
		backButton = null;
	}
}
