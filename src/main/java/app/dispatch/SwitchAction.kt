/*
 * A single Function1 whose behaviour is picked by kind, with target cast to a different object per
 * kind. Kind 1 sets a registration screen's loading flag. Kind 0 loads the assets of every
 * instrument type in a list and combines them. Kind 2 applies a ButtonState to a deposit screen's
 * bottom button. Any other kind shows or hides a welcome preview. Kinds 1, 2 and the default
 * ignore null input and return Unit, while kind 0 casts its input and needs a non-null list. A
 * target or input of the wrong type fails at the cast.
 */
package app.dispatch

import android.view.View
import com.quavenor.asset.manager.AssetManagerImpl
import com.quavenor.core.ext.RxExt
import com.quavenor.core.rx.combineAll
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.register.email.RegistrationFragment
import depositbutton.ButtonState
import instruments.InstrumentTypeList
import app.lambda.ViewUtils
import welcomecombine.PreviewClickListener

class SwitchAction(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?
    ): Any? = when (kind) {
        1 -> {
            if (p1 != null) {
                (target as RegistrationFragment).setLoading(
                    p1 as Boolean
                )
            }
            Unit
        }
        // Each type's load goes through RxExt.timeoutWithFallback with emptyMap() and 5L, mapped
        // in list order, so the streams line up one-to-one with instrumentTypeList.
        0 -> (p1 as InstrumentTypeList).let { instrumentTypeList ->
            (target as AssetManagerImpl).let { assetManager ->
                instrumentTypeList.map { instrumentType ->
                    RxExt.timeoutWithFallback(
                        assetManager.loadAssets(
                            instrumentType
                        ),
                        emptyMap(),
                        5L
                    )
                }
            }.let {
                // combineAll gets the streams together with the list they came from, in the same
                // order.
                combineAll(
                    it,
                    instrumentTypeList
                )
            }
        }
        2 -> {
            if (p1 != null) {
                (target as DepositPerformDarkFragment).buttonBinding.let {
                    val bottomButton = it.depositBottomButton
                    val buttonProgress = it.depositBottomButtonProgress
                    val buttonText = it.depositBottomButtonText
                    val externalIcon = it.depositButtonExternalIcon

                    // GONE, so a hidden button takes no space.
                    bottomButton.setVisibility(if ((p1 as ButtonState).visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    })
                    // Only a visible button has its enabled state, progress, text and icon
                    // updated; hiding it leaves those children as they were.
                    if (p1.visible) {
                        bottomButton.setEnabled(p1.enabled)
                        // The progress and the text are mutually exclusive. They use
                        // INVISIBLE, so swapping them keeps the button's size.
                        buttonProgress.setVisibility(if (p1.loading) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        })
                        buttonText.setVisibility(if (!p1.loading) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        })
                        // The text is set even while loading, so it is already current when the
                        // progress gives way to it.
                        buttonText.setText(p1.text)
                        // Unlike progress and text, the icon uses GONE, so a hidden icon frees its
                        // space in the button.
                        externalIcon.setVisibility(if (p1.externalIconVisible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        })
                    }
                }
            }
            Unit
        }
        else -> {
            if (p1 != null) {
                p1 as Boolean
                target as WelcomeCombineFragment
                // True hides the preview. False shows it and sets a fresh PreviewClickListener for
                // the fragment, replacing any listener set on an earlier show.
                if (p1) {
                    ViewUtils.hide(target.binding.welcomeCombinePreview)
                } else {
                    with(
                        ViewUtils.show(
                            target.binding.welcomeCombinePreview
                        )
                    ) {
                        target.binding.welcomeCombinePreview.setOnClickListener(
                            PreviewClickListener(target)
                        )
                    }
                }
            }
            Unit
        }
    }
}
