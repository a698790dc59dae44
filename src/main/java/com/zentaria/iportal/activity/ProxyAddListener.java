/*
 * Builds an Address from the three confirmed dialog values: content1 becomes the street, content2
 * the zip code and content3 the city. The Address is appended to the submit screen's userList.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.bean.Address;
import com.zentaria.iportal.view.ConfirmCallback;

class ProxyAddListener implements ConfirmCallback {
	final VacateSubmitClickListener owner ;
	ProxyAddListener(VacateSubmitClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onConfirm(String content1, String content2, String content3) {
		Address address = new Address();
        address.setStreet(content1);
        address.setCity(content3);
        address.setZipCode(content2);
        owner.activity.userList.add(address);
        // The adapter is created and bound on the first add only. Later adds just notify it, since
        // it wraps the same userList.
        if (owner.activity.noAdapter == null) {
        	owner.activity.noAdapter = new ProxyUserAdapter(owner.activity, owner.activity, owner.activity.userList);
        	owner.activity.vacate_from_listview.setAdapter(owner.activity.noAdapter);
        } else {
        	owner.activity.noAdapter.notifyDataSetChanged();
        }
	}
}
