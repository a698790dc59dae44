package com.zentaria.iportal.adapter;

import android.widget.TextView;

/**
 * Holds two text views and the DetailAdapter that owns them. The setters let either view be
 * swapped after construction.
 */
class TextPairHolder
{
  private TextView firstText;
  private TextView secondText;
  final DetailAdapter owner;
  
  public TextPairHolder(DetailAdapter owner, TextView textViewFirst, TextView textViewSecond)
  {
    this.owner = owner;
    setFirstText(textViewFirst);
    setSecondText(textViewSecond);
  }

  public TextView getFirstText() {
    return this.firstText;
  }

  public void setFirstText(TextView firstText) {
    this.firstText = firstText;
  }

  public TextView getSecondText() {
    return this.secondText;
  }

  public void setSecondText(TextView secondText) {
    this.secondText = secondText;
  }
}
