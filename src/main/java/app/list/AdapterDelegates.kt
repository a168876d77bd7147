package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Ways to make a list delegate from a binding's `inflate`: the delegate inflates the row with it,
 * takes the items [isForViewType] (or, where no test is given, every item of type I) and runs the
 * given block once per view holder, where `bind { }` sets what each bind does.
 */
inline fun <reified I : T, T, B : ViewBinding> delegate(
    noinline inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    noinline isForViewType: (item: T, items: List<T>, position: Int) -> Boolean,
    noinline onBind: (AdapterDelegateViewBindingViewHolder<I, B>) -> Unit,
    noinline flag: (ViewGroup) -> LayoutInflater = LayoutInflaterFromParent
): AdapterDelegate<List<T>> = adapterDelegateViewBinding<I, T, B>(
    { inflater, parent -> inflate(inflater, parent, false) },
    isForViewType,
    flag,
    onBind
)

/**
 * Works like the form above, with the type parameters ordered T, I, B and the block run with the
 * view holder as its receiver.
 */
inline fun <T, reified I : T, B : ViewBinding> delegate(
    noinline inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    noinline isApplicable: (item: T, items: List<T>, position: Int) -> Boolean,
    noinline block: AdapterDelegateViewBindingViewHolder<I, B>.() -> Unit
): AdapterDelegate<List<T>> = delegate<I, T, B>(inflate, isApplicable, block, LayoutInflaterFromParent)

/**
 * itemMatcher comes last here, and delegateInit gets the binding as a separate argument.
 */
inline fun <reified I : T, T, B : ViewBinding> delegateAdapter(
    noinline inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    noinline delegateInit: (binding: B, viewHolder: AdapterDelegateViewBindingViewHolder<I, B>) -> Unit,
    noinline itemMatcher: (item: T, items: List<T>, position: Int) -> Boolean
): AdapterDelegate<List<T>> = delegate<I, T, B>(
    inflate,
    itemMatcher,
    { holder: AdapterDelegateViewBindingViewHolder<I, B> -> delegateInit(holder.binding, holder) }
)

inline fun <reified I : T, T, B : ViewBinding> adapterDelegate(
    noinline inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    noinline block: AdapterDelegateViewBindingViewHolder<I, B>.() -> Unit
): AdapterDelegate<List<T>> = delegate<I, T, B>(inflate, { item, _, _ -> item is I }, block)
