CREATE TABLE texttwo (TextNum TEXT, Translate TEXT, Sound TEXT, Timing INTEGER, TextName TEXT, Sentence TEXT, WordCount TEXT, SenIndex TEXT, UnitNumber TEXT, Analyse TEXT);
CREATE TABLE answertwo (UnitNumber TEXT, QuesIndex INTEGER, TextNum TEXT, IsSingle INTEGER, Answer TEXT, RinghtAnswer TEXT, AnswerText TEXT, SentenceAnalyse TEXT, Sound TEXT, AnswerNum INTEGER, QuesText TEXT);
CREATE TABLE explaintwo (UnitNumber TEXT, TextNum TEXT, WordsPass TEXT, SentenceAnalyse TEXT, ExamAnalyse TEXT, TextAnalyse TEXT, FullTranslation TEXT);
INSERT INTO texttwo VALUES ('Text 1', '远程办公让人们免于长途通勤，但许多人怀念办公室里的偶然交谈。', '', 0, 'Remote Work', 'Remote work lets people avoid long commutes, yet many miss the chance conversations of the office.', '16', '1', '1', '');
INSERT INTO answertwo VALUES ('1', 1, 'Text 1', 1, 'B', 'B', 'A. Long commutes.++B. Chance conversations.++C. Higher pay.++D. Quiet rooms.', 'yet 之后说明 many miss the chance conversations。', '', 4, 'What do many remote workers miss?');
INSERT INTO explaintwo VALUES ('1', 'Text 1', '', '', 'yet 之后说明 many miss the chance conversations。', '本文为说明文。', '远程办公让人们免于长途通勤，但许多人怀念办公室里的偶然交谈。');
INSERT INTO texttwo VALUES ('Text 2', '只有一小部分塑料被回收，所以一些国家现在对一次性购物袋征税。', '', 0, 'Plastic Waste', 'Only a small share of plastic is recycled, so several countries now tax single-use bags.', '15', '1', '1', '');
INSERT INTO answertwo VALUES ('1', 1, 'Text 2', 1, 'A', 'A', 'A. Little plastic is recycled.++B. Bags are too cheap to make.++C. Shops asked for it.++D. Paper is scarce.', 'so 表因果，前因为 only a small share of plastic is recycled。', '', 4, 'Why do some countries tax single-use bags?');
INSERT INTO explaintwo VALUES ('1', 'Text 2', '', '', 'so 表因果，前因为 only a small share of plastic is recycled。', '本文为说明文。', '只有一小部分塑料被回收，所以一些国家现在对一次性购物袋征税。');
