/*
 * Adds nothing to BaseViewHolder; it inherits the cached lookups and setters.
 */
package com.telvinix.warmtimedido.adapter.holder;

import android.view.View;

public class AccountsViewHolder extends BaseViewHolder{
    public AccountsViewHolder(View itemView) {
        super(itemView);
    }
}
